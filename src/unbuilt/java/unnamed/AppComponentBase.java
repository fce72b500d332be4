/*
 * Abstract component base that rejects a null Application through getClass().
 */
package unnamed;

import android.app.Application;

public abstract class AppComponentBase extends BaseComponent {
    public AppComponentBase(Application application) {
        super();
        application.getClass();
    }
}
