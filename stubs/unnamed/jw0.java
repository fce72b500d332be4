// Stand-in for Credential Manager: the user cancelled the get-credential call.
package unnamed;

public class jw0 extends nw0 {
    public jw0(String message) {
        super(message);
    }
}
