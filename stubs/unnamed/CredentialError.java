// Stand-in for Credential Manager: a get-credential failure with its kind (no provider, no data).
package unnamed;

public class CredentialError extends nw0 {
    public final byte kind;

    public CredentialError(String message, byte kind) {
        super(message);
        this.kind = kind;
    }
}
