/*
 * Path value built from a list of segments, with all list work left to PathBase. of reuses a
 * shared EMPTY for empty lists, and f lets the base class create new paths of this same type.
 * parse turns a slash-separated string into segments and refuses any string that contains "//".
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ca2 extends PathBase {

    public static final ca2 EMPTY = new ca2(Collections.EMPTY_LIST);

    public ca2(List segments) {
        super(segments);
    }

    public static ca2 of(List segments) {
        return segments.isEmpty() ? EMPTY : new ca2(segments);
    }

    @Override
    public final PathBase f(List segments) {
        // The base class calls this to build derived paths, so they stay ca2 instead of a plain
        // PathBase.
        return new ca2(segments);
    }

    public static ca2 parse(String path) {
        // A double slash is reported through ErrorReporter, and callers get null rather than an
        // exception.
        if (path.contains("//")) {
            ErrorReporter.k(ArrayUtils.n("Invalid path (", path, "). Paths must not contain // in them."));
            return null;
        } else {
            // split drops trailing empty strings and the loop drops the rest, so "/a/b/" becomes
            // ["a","b"] and "" or "/" becomes an empty path.
            String[] parts = path.split("/");
            List<String> segments = new ArrayList<>(parts.length);
            for (String segment : parts) {
                if (!segment.isEmpty()) {
                    segments.add(segment);
                }
            }
            // Unlike of, this always allocates, even when no segments remain.
            return new ca2(segments);
        }
    }
}
