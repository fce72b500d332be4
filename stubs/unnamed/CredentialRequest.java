// Stand-in for Credential Manager: a request for a credential (GetCredentialRequest); its one
// option is the Google ID option, which the local provider answers.
package unnamed;

import java.util.List;

public final class CredentialRequest {
    public CredentialRequest(List credentialOptions) {
    }
}
