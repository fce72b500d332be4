// Stand-in for Cloud Firestore: an equality filter of a query (field == value).
package unnamed;

import java.util.Map;

public final class EqualityFilter {
    public final FieldPathSegments field;
    public final Object value;

    public EqualityFilter(FieldPathSegments field, Object value) {
        this.field = field;
        this.value = DataParser.toValue(value);
    }

    public boolean matches(Map<String, Object> fields) {
        Object actual = field.lookUp(fields);
        return actual != null && value != null && DataParser.compareValues(actual, value) == 0;
    }
}
