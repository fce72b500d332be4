/*
 * Holds one shared zh1, built once at class load from STRING, MESSAGE and a12.n().
 */
package unnamed;

public abstract class HoroscopeConstants {
    public static final zh1 stringFieldMeta;

    static {
        zh1 createMeta = new zh1(t53.STRING, t53.MESSAGE, a12.n());
        stringFieldMeta = createMeta;
    }

}
