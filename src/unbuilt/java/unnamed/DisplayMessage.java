/*
 * Message type with many private int, float and boolean fields and one shared default instance.
 * That instance is created and passed with the class to GeneratedMessageLite.i during class
 * initialization. The c method answers requests keyed by an integer.
 */
package unnamed;

public final class DisplayMessage extends GeneratedMessageLite {
    private static final DisplayMessage defaultInstance = new DisplayMessage();

    static {
        GeneratedMessageLite.i(DisplayMessage.class, defaultInstance);
    }

    private int fieldA;
    private int fieldB;
    private int bitField0;
    private int fieldD;
    private int fieldE;
    private float fieldF;
    private int fieldG;
    private int fieldH;
    private float fieldI;
    private int fieldJ;
    private int fieldK;
    private int fieldL;
    private float fieldM;
    private int fieldN;
    private int fieldO;
    private int fieldP;
    private float fieldQ;
    private float fieldR;
    private float fieldS;
    private float fieldT;
    private float fieldU;
    private boolean flagV;
    private int fieldW;
    private int fieldX;
    private int fieldY;
    private boolean flagZ;

    @Override
    public final Object c(int method, GeneratedMessageLite prototype) {
        // Dispatch is on method minus one. Method 1 returns byte 1 and 3 a RawMessageInfo carrying
        // both DisplayVerifiers. Method 4 returns a fresh instance, 5 an InstanceFactory over the
        // default, 6 the default itself and 7 the result of g. Method 2 and any other value give
        // null.
        switch (method - 1) {
            case 0:
                return (byte) 1;

            case 2:
                return new RawMessageInfo(defaultInstance, "", new Object[]{"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", DisplayVerifiers.primaryVerifier, "", "", "", DisplayVerifiers.secondaryVerifier});

            case 3:
                return new DisplayMessage();

            case 4:
                return new InstanceFactory(defaultInstance);

            case 5:
                return defaultInstance;

            case 6:
                return g(DisplayMessage.class);
        }
        return null;
    }
}
