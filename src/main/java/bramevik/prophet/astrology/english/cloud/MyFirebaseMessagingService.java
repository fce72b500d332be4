/*
 * Keeps a running count under "notifications" in the default preferences. Each call to c adds one
 * to the stored value, which starts from 0 when absent. GoogleSignInActivity may overwrite this
 * count, and MessageListView resets it to 0.
 */
package bramevik.prophet.astrology.english.cloud;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.firebase.messaging.FirebaseMessagingService;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void c() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("notifications", prefs.getInt("notifications", 0) + 1);
        editor.apply();
    }
}
