// Stand-in for Cloud Firestore: one ordering of a query. Directions are 1 (ascending) and
// 2 (descending).
package unnamed;

public final class OrderClause {
    public static final int ASCENDING = 1;
    public static final int DESCENDING = 2;

    public final int direction;
    public final FieldPathSegments field;

    public OrderClause(int direction, FieldPathSegments field) {
        this.direction = direction;
        this.field = field;
    }
}
