// Stand-in for Cloud Firestore: what parsing a bean gathers besides its fields (the server
// timestamp fields, filled on commit).
package unnamed;

import java.util.ArrayList;

public final class ParseAccumulator {
    public final ArrayList fieldTransforms = new ArrayList();

    public ParseAccumulator(int source, byte kind) {
    }

    public ParseAccumulator rootContext() {
        return this;
    }
}
