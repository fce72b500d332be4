// Stand-in for Firebase Auth: the failure that asks for a recent sign-in before deleting an
// account (a local account never needs one, so it is never thrown).
package unnamed;

public class AuthRequiredException extends Exception {
}
