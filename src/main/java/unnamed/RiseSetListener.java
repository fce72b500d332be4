package unnamed;

import android.app.Dialog;

/**
 * Callback of the rise/set WheelDialog: from is 0 rise+, 1 set+, 2 rise-, 3 set-, followed by the
 * nazhika and vinazhika counted from that sunrise or sunset.
 */
public interface RiseSetListener {
    void onTimeSelected(Dialog dialog, int from, int nazhika, int vinazhika);
}
