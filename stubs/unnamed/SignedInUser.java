// Stand-in for Firebase Auth: the signed-in user (FirebaseUser). The app reads it under four
// names (SignedInUser, UserAccount, AuthUser, di3), so every member is here, on the base.
package unnamed;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;

import java.util.Collections;
import java.util.List;

public class SignedInUser {
    /** The user's id, email and name; read as info, profile and b. */
    public final UserInfoData info;
    public final UserInfoData profile;
    public final UserInfoData b;
    /** The providers the user signed in with. */
    public final List<jy2> e;

    public SignedInUser(String uid, String email, String displayName) {
        info = new UserInfoData(uid, email, displayName, "google.com");
        profile = info;
        b = info;
        e = Collections.singletonList(info);
    }

    /** The photo URL: a local account has none. */
    public Uri e() {
        return null;
    }

    /** Deletes the account: it is removed from this device and signed out. */
    public Task<Void> delete() {
        FirebaseAuth auth = FirebaseAuth.getInstance();
        if (auth.f == this) {
            auth.e();
        }
        return Tasks.forResult(null);
    }
}
