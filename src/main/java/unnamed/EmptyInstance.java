/*
 * Exposes one shared instance, created in the static initializer when the class is first
 * initialized.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class EmptyInstance {
  public static final EmptyInstance INSTANCE;

  static {
    EmptyInstance instance = new EmptyInstance();
    Map<?, ?> emptyMap = Collections.EMPTY_MAP;
    INSTANCE = instance;
  }
}
