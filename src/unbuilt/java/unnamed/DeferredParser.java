/*
 * Reads one encoded value through a DialogBuilder and wraps its contents in a value class chosen
 * by the type byte. parseObject calls read and converts IOExceptions according to the same type,
 * either logging them and returning null or rethrowing them unchecked.
 */
package unnamed;

import java.io.IOException;

public final class DeferredParser implements EncodableValue, ValueReader {
   public final byte type;
   public DialogBuilder reader;

   /**
    * This constructor always produces type 2.
    */
   public DeferredParser(DialogBuilder reader) {
      this.type = 2;
      this.reader = reader;
   }

   /**
    * Leaves reader null, so it must be assigned before read or parseObject is called.
    */
   public DeferredParser(byte type) {
      this.type = type;
   }

   @Override
   public final ParsedPrimitive parseObject() {
      byte currentType = this.type;
      ParsedPrimitive primitive = null;
      // Types 0 and 3 log the error and return null. Types 1 and above 3 rethrow it as
      // EncodingParseException with its message. Type 2 also wraps IllegalArgumentException, using
      // a fixed message.
      switch(currentType) {
      case 0:
         try {
            primitive = this.read();
         } catch (IOException e) {
            Logger2.report(e.getMessage());
         }
         return primitive;
      case 1:
         try {
            return this.read();
         } catch (IOException e) {
            throw new EncodingParseException(e, e.getMessage());
         }
      case 2:
         try {
            return this.read();
         } catch (IOException e) {
            throw new EncodingParseException(e, "unable to get DER object");
         } catch (IllegalArgumentException e) {
            throw new EncodingParseException(e, "unable to get DER object");
         }
      case 3:
         try {
            primitive = this.read();
         } catch (IOException e) {
            Logger2.report(e.getMessage());
         }
         return primitive;
      default:
         try {
            return this.read();
         } catch (IOException e) {
            throw new EncodingParseException(e, e.getMessage());
         }
      }
   }

   @Override
   public final ParsedPrimitive read() throws IOException {
      // Types map to octet string 0, sequence 1, external 2 and tagged 3, and any other type maps
      // to set. Only the external branch translates IllegalArgumentException into
      // EncodingException.
      switch(this.type) {
      case 0:
         return new OctetStringValue(this.reader.readContents());
      case 1:
         return new SequenceValue(this.reader.readContents(), false);
      case 2:
         try {
            return new ExternalValue(this.reader.readContents());
         } catch (IllegalArgumentException e) {
            throw new EncodingException(e.getMessage(), e, (byte)0);
         }
      case 3:
         return new TaggedValue(this.reader.readContents());
      default:
         return new SetValue(this.reader.readContents(), false);
      }
   }
}
