/*
 * Adds no behavior of its own: the constructor hands both arguments unchanged to BaseCodec.
 */
package unnamed;

public final class DelegatingCodec
 extends BaseCodec
{
	public DelegatingCodec(CodecConfig codecConfig, CodecOptions base)
	{
		super(codecConfig, base);
	}
}
