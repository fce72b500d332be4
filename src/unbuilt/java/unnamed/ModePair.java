/*
 * Defines two distinct constants, FIRST and SECOND, each created once at class load.
 */
package unnamed;

public final class ModePair extends EnumBase {
    
    public static final ModePair FIRST;
    public static final ModePair SECOND;

    static {
        FIRST = new ModePair();
        SECOND = new ModePair();
    }
}
