// Stand-in for Credential Manager: a custom credential (the form a Google ID token comes in).
package unnamed;

import android.os.Bundle;

public class h20 extends c8 {
    public h20(String type, Bundle data) {
        super(type, data);
    }
}
