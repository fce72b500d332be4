/*
 * Builds an ASN.1 SEQUENCE in a fixed order: version, the optional field tagged 0, the main set,
 * the content info, then the extra field tagged 1. A null optional field is left out entirely, not
 * encoded as empty.
 */
package unnamed;

public final class SequenceBuilder extends Asn1Encodable {
    public Asn1Integer version;
    public Asn1OptionalInfo optionalField;
    public Asn1Set mainSet;
    public Asn1ContentInfo contentInfo;
    public Asn1Set extraField;

    @Override
    public final Asn1Primitive toAsn1Object() {
        Asn1EncodableVector v = new Asn1EncodableVector();
        v.add(version);
        if(optionalField != null) {
            v.add(new TaggedObject(false, 0, optionalField));
        }
        v.add(mainSet);
        v.add(contentInfo);
        if(extraField != null) {
            v.add(new TaggedObject(false, 1, extraField));
        }
        return new Asn1Sequence(v);
    }
}
