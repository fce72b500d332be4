/*
 * Contract for a resource type that can write an object, report its class, and load a value by
 * integer id using a theme and resources.
 */
package unnamed;

import android.content.res.Resources;

import java.io.IOException;

public interface SerializableResource {
    void write(Object object) throws IOException;

    Class getResourceClass();

    Object load(int i, Resources.Theme theme, Resources resources);
}
