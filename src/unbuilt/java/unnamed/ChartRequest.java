/*
 * Encodes a request as a DER sequence. firstPart always comes first, followed by secondPart and
 * then thirdPart, each included only when it is non-null.
 */
package unnamed;

public final class ChartRequest extends Asn1Encodable {
    public Asn1Integer firstPart;
    public Asn1Element secondPart;
    public Asn1Value thirdPart;

    @Override
    public final Asn1Primitive build() {
        Asn1EncodableVector asn1EncodableVector = new Asn1EncodableVector();
        asn1EncodableVector.add(this.firstPart);
        if (this.secondPart != null) {
            asn1EncodableVector.add(this.secondPart);
        }
        if (this.thirdPart != null) {
            asn1EncodableVector.add(this.thirdPart);
        }
        return new DerSequence(asn1EncodableVector);
    }
}
