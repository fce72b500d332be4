package unnamed;

import java.nio.ByteBuffer;

/**
 * Byte array hashing helpers.
 *
 * <p>The hash folds each byte in with a multiplier of 31, as Arrays.hashCode() does.</p>
 */
public abstract class ByteHashing
{
	public static final byte[] EMPTY_BYTES;

	static
	{
		EMPTY_BYTES = new byte[0];
		ByteBuffer.wrap(EMPTY_BYTES);
	}

	public static int computeHash(int h, byte[] bytes, int off, int len)
	{
		for(int i = off; i < off + len; i++)
		{
			h = h * 31 + bytes[i];
		}
		return h;
	}
}
