// Stand-in for the Google ID credential option (Sign in with Google through Credential Manager).
package unnamed;

public final class GoogleIdOption {
    public final String serverClientId;

    public GoogleIdOption(String serverClientId) {
        this.serverClientId = serverClientId;
    }
}
