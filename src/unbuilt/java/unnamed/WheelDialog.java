package unnamed;

// Library-only role (mode 3, the places library's missing-app error dialog) of WheelDialog, moved
// unchanged out of src/main/java/unnamed/WheelDialog.java (not built).

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import java.util.Calendar;

import bramevik.prophet.astrology.english.DrawerBasicActivity;
import bramevik.prophet.astrology.english.R;

/**
 * A dialog with wheel pickers for a date, a time zone or a rise/set offset, depending on the
 * constructor used. Mode 3 shows the missing app error layout instead.
 */
public final class WheelDialog extends Dialog {
    public final byte mode;


    public WheelDialog(Context context, int theme) {
        super(context, theme);
        mode = 3;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        switch (mode) {
            default:
                super.onCreate(savedInstanceState);
                break;
            case 3:
                super.onCreate(savedInstanceState);
                setContentView(R.layout.missing_app_error_dialog);
                // Transparent background, dimmed behind the dialog.
                Window window = getWindow();
                if (window != null) {
                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    window.setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND, WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                    window.setDimAmount(0.6f);
                }
                TextView title = (TextView) findViewById(R.id.missing_app_error_title);
                if (title != null) {
                    title.setText(R.string.place_details_link_no_gmm_or_browser_error_title);
                }
                TextView body = (TextView) findViewById(R.id.missing_app_error_body);
                if (body != null) {
                    body.setText(R.string.place_details_link_no_gmm_or_browser_error_body);
                }
                Button okButton = (Button) findViewById(R.id.missing_app_error_ok);
                okButton.setOnClickListener(new DismissClickListener(this, (byte) 14));

        }
    }

}
