// Stand-in for Cloud Firestore: a delete under the account deletion's name.
package unnamed;

public class DeleteMutation extends DeleteWrite {
    public DeleteMutation(DocKey key, WritePrecondition condition) {
        super(key, condition);
    }
}
