// Stand-in for Credential Manager: a get-credential failure (no provider, no data).
package unnamed;

public class CredentialError extends nw0 {
    public CredentialError(String message, byte kind) {
        super(message);
    }
}
