// Stand-in for Firebase Auth: the token refresher (FirebaseAuth.q). A local account has no token
// to refresh, so none is ever made.
package unnamed;

public final class qj4 {
    public bx3 b;
}
