/*
 * Creates two static flags once at class load from en3.c, keyed 45831073 and 45831072, the second
 * defaulting to false.
 */
package unnamed;

public final class FeatureFlags {
    public static final yk5 secondaryFlag;
    public static final hl5 primaryFlag;

    static {
        hn2 flagFactory = en3.c;
        yy0 source = (yy0) flagFactory.a;
        primaryFlag = new hl5("45831073", source, "");
        secondaryFlag = flagFactory.i("45831072", false);
    }
}
