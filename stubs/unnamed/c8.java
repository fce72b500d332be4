// Stand-in for Credential Manager: a credential, its type (a) and data (b).
package unnamed;

import android.os.Bundle;

public class c8 {
    public final String a;
    public final Bundle b;

    public c8(String type, Bundle data) {
        this.a = type;
        this.b = data;
    }
}
