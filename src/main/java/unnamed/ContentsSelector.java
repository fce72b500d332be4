package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import bramevik.prophet.astrology.english.R;

/**
 * The Select all and Clear all buttons of a report form (kind 0 match, 1 ephemeris, 2 horoscope):
 * tick or untick every CheckBox of the contents group.
 */
public final class ContentsSelector implements View.OnClickListener {
    public final ViewGroup contents;
    public final byte kind;

    public ContentsSelector(ViewGroup contents, byte kind) {
        this.contents = contents;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        boolean check = view.getId() == R.id.btnSelectAll;
        for (int i = 0; i < contents.getChildCount(); i++) {
            View child = contents.getChildAt(i);
            if (child instanceof CheckBox) {
                ((CheckBox) child).setChecked(check);
            }
        }
    }
}
