// Stand-in for Cloud Firestore: what a query selects (collection path, equality filters, order).
package unnamed;

import java.util.List;

public final class QueryData {
    public final String path;
    public final List filters;
    public final List orderBy;

    public QueryData(String path, List filters, List orderBy) {
        this.path = path;
        this.filters = filters;
        this.orderBy = orderBy;
    }

    /** Whether the path names a single document (an even number of segments). */
    public boolean isDocumentQuery() {
        return path.split("/").length % 2 == 0;
    }
}
