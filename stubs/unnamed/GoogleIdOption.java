// Stand-in for the Google ID credential option (Sign in with Google through Credential Manager);
// the local account needs no server client id.
package unnamed;

public final class GoogleIdOption {
    public GoogleIdOption(String serverClientId) {
    }
}
