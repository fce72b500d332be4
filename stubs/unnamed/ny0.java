// Stand-in for Firebase Auth: a Google sign-in credential (its id token; the access token is
// not used).
package unnamed;

public final class ny0 {
    public final String idToken;

    public ny0(String idToken, String accessToken) {
        this.idToken = idToken;
    }
}
