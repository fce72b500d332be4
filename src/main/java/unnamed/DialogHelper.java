/*
 * Builds the custom title view of the report dialogs: one spannable text with a bold title and,
 * when a subtitle is given, a smaller second line, placed in a padded TextView.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

/** The title of the report dialogs: a bold title line and a smaller subtitle below it. */
public final class DialogHelper {
    private DialogHelper() {
    }

    public static View customTitle(Context context, String title, String subtitle) {
        SpannableStringBuilder text = new SpannableStringBuilder(title);
        text.setSpan(new StyleSpan(Typeface.BOLD), 0, title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A null or empty subtitle leaves a single bold line with no trailing newline.
        if (subtitle != null && !subtitle.isEmpty()) {
            int start = text.length();
            text.append("\n").append(subtitle);
            // The span starts before the "\n", so the line break is scaled along with the
            // subtitle, which is drawn at 0.8 times the 20sp size.
            text.setSpan(new RelativeSizeSpan(0.8f), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        TextView view = new TextView(context);
        // The padding is 20dp converted to pixels; at density 2.0 that is 40px on three sides and
        // 20px at the bottom.
        int pad = Math.round(20 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad / 2);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        view.setText(text);
        return view;
    }
}
