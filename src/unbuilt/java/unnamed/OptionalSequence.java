package unnamed;

/**
 * A sequence of a leading element followed by two optional elements;
 * absent optional elements are left out of the encoding.
 */
public final class OptionalSequence
 extends Asn1Encodable
{
	public OctetStringValue leading;
	public MiddleElement middle;
	public TrailingElement trailing;

	@Override
	public final Asn1Primitive toPrimitive()
	{
		Asn1EncodableVector v = new Asn1EncodableVector();
		v.add(leading);
		if(middle != null)
		{
			v.add(middle);
		}
		if(trailing != null)
		{
			v.add(trailing);
		}
		return new DerSequence(v);
	}
}
