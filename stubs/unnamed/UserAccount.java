// Stand-in for Firebase Auth: the signed-in user under the name the message screen uses.
package unnamed;

public class UserAccount extends SignedInUser {
    public UserAccount(String uid, String email, String displayName) {
        super(uid, email, displayName);
    }
}
