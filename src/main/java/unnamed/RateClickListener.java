package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import bramevik.prophet.astrology.english.MainMenu;

/**
 * The rate prompt's buttons. Kind 3 ("Yes", target the MainMenu) opens the app's store page;
 * kind 2 ("No, thanks", target the apprater editor) stops the prompt for good.
 */
public final class RateClickListener implements DialogInterface.OnClickListener {
    public final Object target;
    public final byte kind;

    public RateClickListener(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 3: {
                MainMenu activity = (MainMenu) target;
                activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
                break;
            }
            default: {
                SharedPreferences.Editor editor = (SharedPreferences.Editor) target;
                if (editor != null) {
                    editor.putBoolean("dontshowagain1", true);
                    editor.commit();
                }
                break;
            }
        }
        dialog.dismiss();
    }
}
