// Stand-in for Credential Manager: the manager that finds the provider for a request.
package unnamed;

import android.content.Context;

public class CredentialManagerFactory {
    public CredentialManagerFactory(Context context) {
    }

    public static CredentialProvider findProvider(CredentialManagerFactory factory,
                                                  CredentialRequest request) {
        return new CredentialProvider();
    }
}
