// Stand-in for Credential Manager: a request to clear the stored credential state on sign-out.
package unnamed;

public final class is {
}
