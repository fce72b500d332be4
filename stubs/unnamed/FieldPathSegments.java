// Stand-in for Cloud Firestore: the segments of a field path (a.b names field b of map a).
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class FieldPathSegments {
    public final List<String> segments;

    public FieldPathSegments(String... segments) {
        this.segments = Collections.unmodifiableList(Arrays.asList(segments));
    }

    /** The value at this path in a document's fields, or null. */
    public Object lookUp(Map<String, Object> fields) {
        Object value = fields;
        for (String segment : segments) {
            if (!(value instanceof Map)) {
                return null;
            }
            value = ((Map<?, ?>) value).get(segment);
        }
        return value;
    }
}
