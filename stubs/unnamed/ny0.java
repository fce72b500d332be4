// Stand-in for Firebase Auth: a Google sign-in credential (id token, access token).
package unnamed;

public final class ny0 {
    public final String idToken;
    public final String accessToken;

    public ny0(String idToken, String accessToken) {
        this.idToken = idToken;
        this.accessToken = accessToken;
    }
}
