package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/** Opens the soft keyboard on a view that has just taken the focus. */
public final class FocusTask implements Runnable {
    public final View view;
    public final byte kind;

    public FocusTask(View view, byte kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
