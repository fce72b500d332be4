// Stand-in for Play in-app update: the module that gives the update component its context.
package unnamed;

import android.content.Context;

public final class ContextModule {
    public final Context context;

    public ContextModule(Context context, byte kind) {
        this.context = context;
    }
}
