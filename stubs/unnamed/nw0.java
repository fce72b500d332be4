// Stand-in for Credential Manager: the failure of a get-credential call (GetCredentialException).
package unnamed;

public class nw0 extends Exception {
    public nw0(String message) {
        super(message);
    }
}
