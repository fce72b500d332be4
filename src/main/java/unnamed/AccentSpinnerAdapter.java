/*
 * An ArrayAdapter for spinners that recolours and resizes the selected-item view each time
 * ArrayAdapter hands one out, reused views included.
 */
package unnamed;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

/** Spinner items drawn in the accent colour at the page's font size. */
public final class AccentSpinnerAdapter extends ArrayAdapter<String> {
    public final int accent;
    public final float fontSize;

    public AccentSpinnerAdapter(Context context, String[] items, int accent, float fontSize) {
        super(context, android.R.layout.simple_spinner_item, items);
        this.accent = accent;
        this.fontSize = fontSize;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        // The size is in dip, so 16 gives 16 density-independent pixels whatever the system font
        // scale. Views that are not TextViews are returned unchanged.
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(accent);
            ((TextView) view).setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize);
        }
        return view;
    }
}
