// Stand-in for Credential Manager: clearing credential state failed for want of a provider.
package unnamed;

public class gs extends Exception {
    public gs() {
        super("No provider to clear the credential state");
    }
}
