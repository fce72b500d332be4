package bramevik.prophet.astrology.english;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * Settings: edits the default preferences that the screens read (text size, rasi chart style,
 * size and count in a row, the papa method and flags, the main menu's optional entries, and
 * notifications).
 */
public class setting_activity extends PreferenceActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preferences);
    }
}
