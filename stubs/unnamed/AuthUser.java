// Stand-in for Firebase Auth: the signed-in user under the name the main menu and the astrologer
// list use.
package unnamed;

public class AuthUser extends UserAccount {
    public AuthUser(String uid, String email, String displayName) {
        super(uid, email, displayName);
    }
}
