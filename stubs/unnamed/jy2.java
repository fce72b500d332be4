// Stand-in for Firebase Auth: the user's information from one sign-in provider (UserInfo); d()
// is the provider's id.
package unnamed;

public interface jy2 {
    String d();
}
