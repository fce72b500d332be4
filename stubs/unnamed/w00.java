// Stand-in for Credential Manager: the callback of a credential call (CredentialManagerCallback):
// onResult with the response, g with the error.
package unnamed;

public interface w00 {
    void onResult(Object result);

    void g(Object error);
}
