package unnamed;

import android.view.View;

/** What a DialogBuilder puts into its dialog: title, message and content view. */
public final class DialogListener {
    public CharSequence title;
    public CharSequence message;
    public View view;
}
