// Stand-in for the Handler executor under the name the account menu's sign-out uses.
package unnamed;

import android.os.Handler;

public class jc extends HandlerExecutor {
    public jc(Handler handler, byte kind) {
        super(handler, kind);
    }
}
