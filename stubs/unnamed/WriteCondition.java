// Stand-in for Cloud Firestore: a write's precondition (only NONE, no condition, is used).
package unnamed;

public class WriteCondition {
    public static final WriteCondition NONE = new WriteCondition();

    protected WriteCondition() {
    }
}
