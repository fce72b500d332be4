// Stand-in for the Google ID token credential: its id token (c). The local token carries the
// account's email and name, so Firebase Auth can read the account from it.
package unnamed;

import android.os.Bundle;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

public final class oy0 {
    public static final String TYPE =
            "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL";
    private static final String PREFIX = "local.";

    public final String c;

    private oy0(String idToken) {
        this.c = idToken;
    }

    /** The credential of a local account. */
    public static oy0 forAccount(String email, String displayName) {
        String text = email + "\n" + displayName;
        return new oy0(PREFIX + Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8),
                Base64.NO_WRAP | Base64.URL_SAFE));
    }

    /** Reads the credential from a credential's data. */
    public static oy0 A(Bundle data) {
        return new oy0(data.getString("id_token"));
    }

    public Bundle toBundle() {
        Bundle data = new Bundle();
        data.putString("id_token", c);
        return data;
    }

    /** The email and name a local id token carries, or null for another token. */
    public static String[] readToken(String token) {
        if (token == null || !token.startsWith(PREFIX)) {
            return null;
        }
        String text;
        try {
            text = new String(Base64.decode(token.substring(PREFIX.length()),
                    Base64.NO_WRAP | Base64.URL_SAFE), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
        int split = text.indexOf('\n');
        return split > 0 ? new String[]{text.substring(0, split), text.substring(split + 1)} : null;
    }
}
