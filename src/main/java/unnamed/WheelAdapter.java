package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** Supplies the items of a WheelView, each shown as one line of text. */
public abstract class WheelAdapter {
    public final Context context;
    /** Text size of the items, in sp. */
    public int textSize = 24;

    public WheelAdapter(Context context) {
        this.context = context;
    }

    public abstract int getCount();

    public abstract CharSequence getItem(int index);

    /** The view of item index, or null for an index outside the items. */
    public View getView(int index, View convertView, ViewGroup parent) {
        if (index < 0 || index >= getCount()) {
            return null;
        }
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        CharSequence text = getItem(index);
        view.setText(text == null ? "" : text);
        configureText(view);
        return view;
    }

    public void configureText(TextView view) {
        view.setTextColor(0xFF101010);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        view.setEllipsize(TextUtils.TruncateAt.END);
        view.setLines(1);
        view.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
    }
}
