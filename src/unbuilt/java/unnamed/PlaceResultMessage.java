/*
 * Message class holding an int value and a bit field. Its c method returns, by code, the message
 * info, a fresh instance, a builder, the shared default instance or the result of oa4.g.
 */
package unnamed;

public final class PlaceResultMessage extends oa4 {
  private int bitField0_;
  private int value_;
  private static final PlaceResultMessage DEFAULT_INSTANCE;

  // Answers the runtime's requests, selected by method code.
  @Override
  public final Object c(int methodToInvoke, oa4 arg) {
    switch (methodToInvoke - 1) {
      case 1:
        return null;
      case 2:
        // Unlike the request message, the info array carries ValueVerifier.INSTANCE next to the
        // two strings.
        Object[] objects = new Object[]{
          "",
          "",
          ValueVerifier.INSTANCE
        };
        return new nb4(DEFAULT_INSTANCE, ""
            , objects);
      case 3:
        return new PlaceResultMessage();
      case 4:
        return new MessageBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return oa4.g(PlaceResultMessage.class);
      default:
        return null;
    }
  }

  static {
    // Creates the default instance and registers it through oa4.i at class load, before case 5 can
    // hand it out.
    oa4.i(PlaceResultMessage.class, DEFAULT_INSTANCE = new PlaceResultMessage());
  }
}
