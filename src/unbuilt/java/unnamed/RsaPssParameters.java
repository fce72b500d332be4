/*
 * Holds four parameter values and encodes them as a DER sequence. Each value appears, in the order
 * hash, mask generation, salt length, trailer, under tag numbers 0 to 3, and only when it does not
 * equal its default. All four fields must be set before toPrimitive, since equals is called on
 * each one. With a salt length of 32 and the rest at their defaults, the sequence holds only the
 * tag-2 element.
 */
package unnamed;

public final class RsaPssParameters
 extends Asn1Encodable
{
	/**
	 * The mask generation default takes this hash default object as its parameter, so a mask
	 * algorithm equals its default only when its parameter equals this hash default too.
	 */
	public static final AlgorithmIdentifier DEFAULT_HASH_ALGORITHM =
	 new AlgorithmIdentifier(HashOids.idSha1, new NullParameters());
	public static final AlgorithmIdentifier DEFAULT_MASK_GEN_ALGORITHM =
	 new AlgorithmIdentifier(PkcsOids.idMgf1, DEFAULT_HASH_ALGORITHM);
	public static final Asn1Integer DEFAULT_SALT_LENGTH = new Asn1Integer(20);
	public static final Asn1Integer DEFAULT_TRAILER_FIELD = new Asn1Integer(1);
	public Asn1Integer saltLength;
	public AlgorithmIdentifier maskGenAlgorithm;
	public AlgorithmIdentifier hashAlgorithm;
	public Asn1Integer trailerField;

	@Override
	public final Asn1Primitive toPrimitive()
	{
		Asn1Value trailerField = this.trailerField;
		Asn1Value saltLength = this.saltLength;
		Asn1Encodable maskGenAlgorithm = this.maskGenAlgorithm;
		Asn1EncodableVector v = new Asn1EncodableVector();
		Asn1Encodable k = hashAlgorithm;
		// Only values that differ from the defaults are encoded
		if(!k.equals(DEFAULT_HASH_ALGORITHM))
		{
			v.add(new TaggedObject(true, 0, k));
		}
		if(!maskGenAlgorithm.equals(DEFAULT_MASK_GEN_ALGORITHM))
		{
			v.add(new TaggedObject(true, 1, maskGenAlgorithm));
		}
		if(!saltLength.equals(DEFAULT_SALT_LENGTH))
		{
			v.add(new TaggedObject(true, 2, saltLength));
		}
		if(!trailerField.equals(DEFAULT_TRAILER_FIELD))
		{
			v.add(new TaggedObject(true, 3, trailerField));
		}
		return new DerSequence(v);
	}
}
