/*
 * Converts between an ASN.1 sequence and a time-stamp response made of a status and an optional
 * token. getInstance reads the first element as the status, which is either already typed or an
 * inner sequence holding an integer plus optional text and bit-string parts. A second element, if
 * there is one, becomes the token. toAsn1Object writes the status, plus the token when it is set,
 * back into a DER sequence.
 */
package unnamed;

import java.util.Enumeration;

public final class TimeStampResponse extends Asn1Encodable {
  public ChartRequest status;
  public TokenContent timeStampToken;

  public static TimeStampResponse getInstance(Asn1Primitive source) {
    // Null input yields null.
    if (source == null) {
      return (TimeStampResponse) (Object) source;
    }
    if (source instanceof Asn1Sequence) {
      Asn1Sequence sequence = (Asn1Sequence) source;
      TimeStampResponse timeStampResponse = new TimeStampResponse();
      Enumeration<?> elements = sequence.getObjects();
      // The first element is read unchecked, so an empty sequence makes nextElement throw
      // NoSuchElementException.
      Object nextElement = elements.nextElement();
      ChartRequest status = null;
      if (nextElement instanceof ChartRequest) {
        status = (ChartRequest) nextElement;
      } else if (nextElement instanceof Asn1Sequence) {
        Asn1Sequence inner = (Asn1Sequence) nextElement;
        ChartRequest timeStampRequest = new ChartRequest();
        timeStampRequest.firstPart = Asn1Integer.getInstance(inner.getObjectAt(0));
        timeStampRequest.secondPart = null;
        timeStampRequest.thirdPart = null;
        // With three or more entries, index 1 is the text and index 2 the bit string. With exactly
        // two, the type of index 1 picks the slot: a bit string fills thirdPart and leaves
        // secondPart null. With one entry, both stay null.
        if (inner.size() > 2) {
          timeStampRequest.secondPart = FreeText.getInstance(inner.getObjectAt(1));
          timeStampRequest.thirdPart = Asn1BitString.getInstance(inner.getObjectAt(2));
        } else if (inner.size() > 1) {
          Asn1Element obj = inner.getObjectAt(1);
          if (obj instanceof Asn1BitString) {
            timeStampRequest.thirdPart = Asn1BitString.getInstance(obj);
          } else {
            timeStampRequest.secondPart = FreeText.getInstance(obj);
          }
        }
        status = timeStampRequest;
      } else {
        // If report returns, status is still null, so the check below returns null.
        ErrorReporter.report("unknown object in factory: " + nextElement.getClass().getName());
      }
      if (status == null) {
        return null;
      }
      timeStampResponse.status = status;
      // Elements beyond the second are ignored.
      if (elements.hasMoreElements()) {
        timeStampResponse.timeStampToken = TokenContent.getInstance(elements.nextElement());
      }
      return timeStampResponse;
    }
    // Any input that is not a sequence is logged and yields null.
    Log2.join("unknown object in 'TimeStampResp' factory : ", source.getClass().getName(), ".");
    return null;
  }

  @Override // unnamed.Asn1Encodable
  public final Asn1Primitive toAsn1Object() {
    Asn1EncodableVector aSN1EncodableVector = new Asn1EncodableVector();
    aSN1EncodableVector.add(this.status);
    TokenContent token = this.timeStampToken;
    // The token is left out when null, matching the one- or two-element form that getInstance
    // reads.
    if (token != null) {
      aSN1EncodableVector.add(token);
    }
    return new DerSequence(aSN1EncodableVector);
  }
}
