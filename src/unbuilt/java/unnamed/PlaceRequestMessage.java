/*
 * Message class holding an int, a string and a bit field. Its c method returns, by code, the
 * message info, a fresh instance, a builder, the shared default instance or the result of oa4.g.
 */
package unnamed;

public final class PlaceRequestMessage extends oa4 {
  private int bitField0_;
  private int value_;
  private String name_ = "";
  private static final PlaceRequestMessage DEFAULT_INSTANCE;

  // Answers the runtime's requests, selected by method code.
  @Override
  public final Object c(int methodToInvoke, oa4 arg) {
    // Codes are shifted down by one, so code 4 reaches case 3 and returns a new instance; code 2
    // and unknown codes return null.
    switch (methodToInvoke - 1) {
      case 1:
        return null;
      case 2:
        Object[] objects = new Object[]{
          "",
          "",
          ""
        };
        return new nb4(DEFAULT_INSTANCE, ""
            , objects);
      case 3:
        return new PlaceRequestMessage();
      case 4:
        return new MessageBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return oa4.g(PlaceRequestMessage.class);
      default:
        return null;
    }
  }

  static {
    // Creates the default instance and registers it through oa4.i at class load, before c can
    // return it.
    oa4.i(PlaceRequestMessage.class, DEFAULT_INSTANCE = new PlaceRequestMessage());
  }
}
