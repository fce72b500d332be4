/*
 * Lite message with six int fields, a nested message and five repeated message lists. One shared
 * default instance is built and registered with LiteMessageBase when the class loads. The base
 * class then reaches this type through dynamicMethod, which uses an int code to return schema
 * info, a fresh instance, a builder seeded from the default, the default itself, or a parser.
 */
package unnamed;

public final class ProtoRecord extends LiteMessageBase {
  private int bitField0;
  private int fieldI;
  private int fieldJ;
  private int fieldK;
  private int fieldL;
  private int fieldM;
  private int fieldO;
  private static final ProtoRecord defaultInstance = new ProtoRecord();
  private NestedRecord nestedMessage;
  /**
   * Lists start as the shared empty list, not null, so a new message never holds a null list.
   */
  private MessageList listD = ArrayBackedList.EMPTY;
  private MessageList listE = ArrayBackedList.EMPTY;
  private MessageList listF = ArrayBackedList.EMPTY;
  private MessageList listG = ArrayBackedList.EMPTY;
  private MessageList listH = ArrayBackedList.EMPTY;

  static {
    // The default field is declared above this block, so it already holds an instance when it is
    // registered.
    LiteMessageBase.registerDefault(ProtoRecord.class, defaultInstance);
  }

  @Override // unnamed.LiteMessageBase
  public final Object dynamicMethod(int i, LiteMessageBase message) {
    // Codes are shifted down by one, so code 3 gives schema info and code 7 the parser; codes 1, 2
    // and any above 7 return null.
    switch (i - 1) {
      case 2:
        Object[] objArr = {"", "", "", "", "", "", "", "", FieldKind.THIRD_VERIFIER, "", FieldKind.SECOND_VERIFIER, "", FieldKind.FIRST_VERIFIER, "", "", ""};
        ProtoRecord defaultInstance = ProtoRecord.defaultInstance;
        return new RawMessageInfo(defaultInstance, "", objArr);
      case 3:
        return new ProtoRecord();
      case 4:
        return new ProtoRecordBuilder(ProtoRecord.defaultInstance);
      case 5:
        return ProtoRecord.defaultInstance;
      case 6:
        return LiteMessageBase.parserFor(ProtoRecord.class);
      default:
        return null;
    }
  }
}
