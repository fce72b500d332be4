// Stand-in for Firebase Auth: the signed-in user under the name the account menu uses; the type of
// FirebaseAuth.f, so it is assignable to every other name of the user.
package unnamed;

public class di3 extends AuthUser {
    public di3(String uid, String email, String displayName) {
        super(uid, email, displayName);
    }
}
