// Stand-in for Credential Manager under the name the account menu's sign-out uses.
package unnamed;

import android.content.Context;

public class j10 extends CredentialManagerFactory {
    public j10(Context context) {
        super(context);
    }

    /** The provider for a request type (here the clear-credential-state type). */
    public static y00 b(j10 manager, String type) {
        return new CredentialProvider();
    }
}
