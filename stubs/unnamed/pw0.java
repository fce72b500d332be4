// Stand-in for Credential Manager: the response of a get-credential call, holding the credential.
package unnamed;

public final class pw0 {
    public final c8 a;

    public pw0(c8 credential) {
        this.a = credential;
    }
}
