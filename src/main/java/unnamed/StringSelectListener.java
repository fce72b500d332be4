package unnamed;

import android.app.Dialog;

/** Callback of the time-zone WheelDialog: the chosen entry, e.g. "GMT+5:30, India Standard Time(IST)". */
public interface StringSelectListener {
    void onResultSelected(Dialog dialog, String result);
}
