// Stand-in for Cloud Firestore: a write's precondition under the account deletion's name.
package unnamed;

public class WritePrecondition extends WriteCondition {
    public static final WritePrecondition NONE = new WritePrecondition();

    protected WritePrecondition() {
    }
}
