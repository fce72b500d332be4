/*
 * Static wrappers over the AndroidX permission calls. checkPermission and shouldShowRationale
 * forward under second names, so every rationale check here is for READ_PHONE_STATE.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.Context;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/** Permission helpers over ContextCompat/ActivityCompat. */
public final class PermissionUtils {
    /**
     * Returns PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED.
     */
    public static int checkSelfPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    public static int checkPermission(Context context, String permission) {
        return checkSelfPermission(context, permission);
    }

    /**
     * The answer comes back later in the activity's onRequestPermissionsResult, tagged with
     * requestCode.
     */
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    /** Whether to explain why the phone-state permission is asked for. */
    public static boolean shouldShowPhoneStateRationale(Activity activity) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.READ_PHONE_STATE);
    }

    public static boolean shouldShowRationale(Activity activity) {
        return shouldShowPhoneStateRationale(activity);
    }
}
