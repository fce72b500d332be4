/*
 * A message with three fields, name, detail and version, whose presence is tracked as bits in one
 * int. A static default instance is built and registered at class load, and both newBuilder and
 * dynamicMethod draw on it.
 */
package unnamed;

import java.util.Objects;

public final class DetailMessage extends LiteMessage {
    private static final DetailMessage DEFAULT_INSTANCE;
    /**
     * Presence bits: 1 is name, 2 is detail and 4 is version, so setting all three gives 7.
     */
    private int zzb;
    private String zzd = "";
    private Detail zze;
    private String zzf = "";


    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int method) {
        // Dispatches on method minus one, so method 4 hits case 3 and returns a new empty message,
        // and method 6 returns the shared default.
        switch (method - 1) {
            case 1:
                return null;
            case 2:
                Object[] objects = new Object[]{"", "", "", ""};
                return new SchemaInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new DetailMessage();
            case 4:
                return new Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return LiteMessage.parserFor(DetailMessage.class);
            default:
                return null;
        }
    }

    public final String getName() {
        return zzd;
    }

    public final void setName(String name) {
        Objects.requireNonNull(name);
        zzd = name;
        zzb = zzb | 1;
    }

    public final void setDetail(Detail detail) {
        // Stores the argument without a null check and sets bit 2 either way.
        zze = detail;
        zzb |= 2;
    }

    public final void setVersion(String version) {
        Objects.requireNonNull(version);
        zzf = version;
        zzb |= 4;
    }

    static {
        DetailMessage defaultInstance = new DetailMessage();
        DEFAULT_INSTANCE = defaultInstance;
        LiteMessage.registerDefault(DetailMessage.class, defaultInstance);
    }
}
