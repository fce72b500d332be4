package unnamed;

import android.app.Dialog;

import java.util.Calendar;

/** Callback of the wheel DateTimePickerDialog: the picked date, or the dialog cancelled. */
public interface DateSelectListener {
    void onDateSet(Dialog dialog, Calendar selected);

    void dismissDialog(Dialog dialog);
}
