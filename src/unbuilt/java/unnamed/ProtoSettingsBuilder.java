/*
 * oa4 message with many optional int and boolean settings, each setter storing its value and
 * marking presence by OR-ing a fixed bit into bitField. A builder comes from newBuilder, which
 * asks the shared default instance for one via e(); c supplies the usual per-code objects. Bits
 * only accumulate, since no method here clears them.
 */
package unnamed;

public final class ProtoSettingsBuilder extends oa4 {
    private static final ProtoSettingsBuilder DEFAULT_INSTANCE;
    private int bitField;
    private int revision;
    private boolean flagF;
    private boolean flagG;
    private boolean flagH;
    private int flagI;
    private int flagJ;
    private int flagK;
    private int flagL;
    private int flagM;
    private int flagN;
    private int flagO;
    private boolean enabledP;
    private int limitQ;
    private int flagR;
    private int flagS;
    private int modeT;
    private rz3 fallback;
    private int limitV;
    private int kindW;
    /**
     * version starts at 1 even though its presence bit 2 stays unset until setVersion runs.
     */
    private int version = 1;

    static {
        ProtoSettingsBuilder defaultInstance = new ProtoSettingsBuilder();
        DEFAULT_INSTANCE = defaultInstance;
        oa4.i(ProtoSettingsBuilder.class, defaultInstance);
    }

    @Override
    public final Object c(int method_type, oa4 instance) {
        // method_type 3 yields an nb4 pairing the default with a freshly built array; 5 yields an
        // sz3 around the default.
        switch (method_type - 1) {
            case 1:
                return null;
            case 2:
                Object[] objects = new Object[]{"", "", tz3.b, "", ty3.A,
                        "", "", "", "", "", "", "", "", "", "", "", "", "", "", ty3.D, "",
                        ty3.E, "", "", "", gx3.s};
                ProtoSettingsBuilder instance1 = DEFAULT_INSTANCE;
                return new nb4(instance1, "", objects);
            case 3:
                return new ProtoSettingsBuilder();
            case 4:
                return new sz3(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return oa4.g(ProtoSettingsBuilder.class);
            default:
                return null;
        }
    }

    public static sz3 newBuilder() {
        // The cast assumes e() returns an sz3; anything else throws ClassCastException.
        return (sz3) (DEFAULT_INSTANCE.e());
    }

    public final void setFlagF(boolean value) {
        // Bits are powers of two in field order: setFlagF 4, setFlagG 8, up to setLimitQ at 8192;
        // calling setFlagF then setLimitQ leaves bitField at 8196.
        this.bitField |= 4;
        this.flagF = value;
    }

    public final void setFlagG(boolean value) {
        this.bitField |= 8;
        this.flagG = value;
    }

    public final void setFlagH(boolean value) {
        this.bitField |= 16;
        this.flagH = value;
    }

    public final void setFlagI(int value) {
        this.bitField |= 32;
        this.flagI = value;
    }

    public final void setFlagJ(int value) {
        this.bitField |= 64;
        this.flagJ = value;
    }

    public final void setFlagK(int value) {
        this.bitField |= 128;
        this.flagK = value;
    }

    public final void setFlagL(int value) {
        this.bitField |= 256;
        this.flagL = value;
    }

    public final void setFlagM(int value) {
        this.bitField |= 512;
        this.flagM = value;
    }

    public final void setFlagN(int value) {
        this.bitField |= 1024;
        this.flagN = value;
    }

    public final void setFlagO(int value) {
        this.bitField |= 2048;
        this.flagO = value;
    }

    public final void setEnabledP(boolean value) {
        this.bitField |= 4096;
        this.enabledP = value;
    }

    public final void setLimitQ(int value) {
        this.bitField |= 8192;
        this.limitQ = value;
    }

    public final void setFallback(rz3 value) {
        // Stores the reference as given; bit 131072 marks it present.
        this.fallback = value;
        this.bitField |= 131072;
    }

    public final void setLimitV(int value) {
        this.bitField |= 262144;
        this.limitV = value;
    }

    public final void setKindW() {
        // Takes no argument: kindW is always set to 1.
        this.kindW = 1;
        this.bitField |= 524288;
    }

    public final void setVersionDefault(int value) {
        // Writes revision, marked by the lowest bit 1; setVersion uses bit 2.
        this.revision = value;
        this.bitField |= 1;
    }

    public final void setVersion(int value) {
        this.version = value;
        this.bitField |= 2;
    }

    public final void setModeT(int value) {
        // Stores one less than given, so passing 3 leaves modeT at 2 and passing 0 stores -1.
        this.modeT = value - 1;
        this.bitField |= 65536;
    }
}
