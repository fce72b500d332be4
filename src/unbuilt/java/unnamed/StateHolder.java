/*
 * Interface exposing a map view, plus one shared STATE snapshot built from StateDefaults.DEFAULTS.
 */
package unnamed;

import java.util.Map;

public interface StateHolder {
  StateSnapshot STATE = createState();

  static StateSnapshot createState() {
    Object unused = StateDefaults.DEFAULTS;
    Map defaults = StateDefaults.DEFAULTS;
    return new StateSnapshot(defaults);
  }

  Map asMap();
}
