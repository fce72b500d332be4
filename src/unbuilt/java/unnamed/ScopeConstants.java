/*
 * Holds DEFAULT_CONFIG, an h51 of kind 2; the static block also builds profile and email Scope
 * objects.
 */
package unnamed;

import com.google.android.gms.common.api.Scope;

public abstract class ScopeConstants {
    public static final h51 DEFAULT_CONFIG = new h51((byte) 2);

    static {
        new Scope(1, "profile");
        new Scope(1, "email");
    }
}
