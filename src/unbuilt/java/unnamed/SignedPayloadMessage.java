/*
 * Message holding a header, an int version and two byte buffers, payload and trailer. Static
 * mutators write directly into a given instance. One default instance is created and registered at
 * class load, and newBuilder, parseFrom and getDefaultInstance all start from it. dynamicMethod
 * answers the base class by int code with schema info, a new instance, a builder or the default.
 */
package unnamed;

import java.util.Objects;

public final class SignedPayloadMessage extends GeneratedBase {
  public static final int DEFAULT_FLAG;
  private static final SignedPayloadMessage defaultInstance;
  private int bitField0;
  private PayloadHeader header;
  private int version;
  private ByteBuffer2 payload = ByteBuffer2.EMPTY;
  private ByteBuffer2 trailer = ByteBuffer2.EMPTY;

  static {
    DEFAULT_FLAG = 0;
    defaultInstance = new SignedPayloadMessage();
    GeneratedBase.registerDefault(SignedPayloadMessage.class, defaultInstance);
  }

  /**
   * Only this setter raises a presence bit: bit 0 of bitField0 records that a header was set.
   */
  public static void setHeader(SignedPayloadMessage messageLite, PayloadHeader header) {
    messageLite.header = header;
    messageLite.bitField0 |= 1;
  }

  /**
   * Resets version to 0, the value a new message starts with.
   */
  public static void clearVersion(SignedPayloadMessage messageLite) {
    messageLite.version = 0;
  }

  public static void setPayload(SignedPayloadMessage messageLite, ByteBuffer2 byteString2) {
    // A null buffer throws NullPointerException before assignment, so this setter never stores
    // null.
    Objects.requireNonNull(byteString2);
    messageLite.payload = byteString2;
  }

  public static void setTrailer(SignedPayloadMessage messageLite, ByteBuffer2 byteString2) {
    Objects.requireNonNull(byteString2);
    messageLite.trailer = byteString2;
  }

  public static SignedPayloadBuilder newBuilder() {
    // The builder comes from the default instance; dynamicMethod code 5 is the branch that creates
    // a SignedPayloadBuilder.
    return (SignedPayloadBuilder) defaultInstance.createBuilder();
  }

  public static SignedPayloadMessage getDefaultInstance() {
    return defaultInstance;
  }

  public static SignedPayloadMessage parseFrom(ByteBuffer2 byteString2, ExtensionLookup registry) throws MessageParseException {
    // The default instance serves as the prototype for parsing; malformed bytes surface as
    // MessageParseException.
    return (SignedPayloadMessage) GeneratedBase.parseMessage(defaultInstance, byteString2, registry);
  }

  public final ByteBuffer2 getTrailer() {
    return this.trailer;
  }

  @Override // unnamed.GeneratedBase
  public final Object dynamicMethod(int i) {
    // Code 3 gives schema info, 4 an empty message, 5 a builder and 6 the default; unlike
    // ProtoRecord, code 7 offers no parser and returns null.
    switch (i - 1) {
      case 2:
        Object[] objArr = {"", "", "", "", ""};
        SignedPayloadMessage defaultInstance = SignedPayloadMessage.defaultInstance;
        return new MessageInfoFactory(defaultInstance, "", objArr);
      case 3:
        return new SignedPayloadMessage();
      case 4:
        return new SignedPayloadBuilder(SignedPayloadMessage.defaultInstance);
      case 5:
        return SignedPayloadMessage.defaultInstance;
      default:
        return null;
    }
  }

  public final int getVersion() {
    return this.version;
  }

  public final PayloadHeader getHeader() {
    PayloadHeader header = this.header;
    // An unset header reads as PayloadHeader's default instance, so this getter never returns
    // null.
    return header == null ? PayloadHeader.getDefaultInstance() : header;
  }

  public final ByteBuffer2 getPayload() {
    return this.payload;
  }
}
