package unnamed;

import libcore.io.Memory;

public abstract class MemoryConstants {
    public static final int ZERO;

    static {
        // Refers to libcore's Memory class
        Class<Memory> memoryClass = Memory.class;
        // ZERO is always 0; the class reference above does not affect it.
        ZERO = 0;
    }
}
