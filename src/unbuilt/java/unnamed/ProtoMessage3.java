/*
 * Defines a protobuf-lite message whose single default instance is created in the static
 * initializer and passed to GeneratedMessageLite.i. The operations that method c handles either
 * build on that default instance or return it.
 */
package unnamed;

public final class ProtoMessage3 extends GeneratedMessageLite {
  private static final ProtoMessage3 DEFAULT_INSTANCE;

  private int bitField0;
  private int flags;
  private boolean hasValue;
  private int valueA;
  private int valueB;
  private int valueC;
  private int valueD;
  private int valueE;
  private ua4 unknownFields = mb4.e;
  private ua4 memoizedFields = unknownFields;

  static {
    GeneratedMessageLite.i(ProtoMessage3.class, DEFAULT_INSTANCE = new ProtoMessage3());
  }

  // Dispatches the generated-message operations by their method code.
  @Override
  public final Object c(int methodToInvoke, GeneratedMessageLite arg) {
    // Case labels are one below the incoming code, so codes 3 to 7 get an answer and any other
    // code returns null.
    switch (methodToInvoke - 1) {
      case 2: {
        Object[] objects = {
          "", "", "", r64.class, "", "", "", "", "", "", "", r64.class
        };
        return new RawMessageInfo(
            DEFAULT_INSTANCE, "", objects);
      }
      case 3: {
        return new ProtoMessage3();
      }
      case 4: {
        return new w54(DEFAULT_INSTANCE);
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
      case 6:
        return GeneratedMessageLite.g(ProtoMessage3.class);
    }
    return null;
  }
}
