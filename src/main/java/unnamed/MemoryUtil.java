package unnamed;

import libcore.io.Memory;

public abstract class MemoryUtil {
	public static final int DEFAULT_OFFSET;

	static {
		DEFAULT_OFFSET = 0;
		// Referencing Memory ties initialization of this class to libcore being present.
		Class<Memory> memoryClass = Memory.class;
	}
}
