// Stand-in for Credential Manager: a request for a credential (GetCredentialRequest).
package unnamed;

import java.util.List;

public final class CredentialRequest {
    public final List credentialOptions;

    public CredentialRequest(List credentialOptions) {
        this.credentialOptions = credentialOptions;
    }
}
