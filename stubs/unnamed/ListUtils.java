// Stand-in for the list helper the sign-in request is built with: an unmodifiable copy.
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ListUtils {
    private ListUtils() {
    }

    public static List copyOf(List list) {
        return Collections.unmodifiableList(new ArrayList<>(list));
    }
}
