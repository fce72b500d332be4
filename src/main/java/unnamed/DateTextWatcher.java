/*
 * Reloads the Muhoortham chart after each change to a watched date or place box; only
 * afterTextChanged does anything, so each edit causes one reload.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import bramevik.prophet.astrology.english.MuhooChartActivity;

/** Kind 1: a new date or place text on the Muhoortham screen reloads its chart. */
public final class DateTextWatcher implements TextWatcher {
    public final Object target;
    public final byte kind;

    public DateTextWatcher(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * This runs on every edit, keystrokes included, and target must be a MuhooChartActivity or the
     * cast throws.
     */
    @Override
    public final void afterTextChanged(Editable s) {
        ((MuhooChartActivity) target).loadChart();
    }
}
