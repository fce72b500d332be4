/*
 * Holds DEFAULT_OPTION, a q4 built from Boolean.FALSE when the class first loads.
 */
package unnamed;

public final class FidoConstants {

    public static final q4 DEFAULT_OPTION;

    static {
        int i = nk4.f;
        Object[] values = mu4.C;
        new iv4("FIDO");
        DEFAULT_OPTION = new q4(Boolean.FALSE);
    }
}
