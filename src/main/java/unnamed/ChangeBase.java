package unnamed;

import android.widget.Toast;

import bramevik.prophet.astrology.english.cloud.CustomerListView;

/** The customer list's cloud messages: a failed sync, and the offer to sign in for one. */
public final class ChangeBase {
    private ChangeBase() {
    }

    public static void showError(CustomerListView view) {
        Toast.makeText(view, "Sync failed. Check your internet connection and try again.",
                Toast.LENGTH_LONG).show();
    }

    /** Offers sign-in; only the user's tap on "Sign in" opens it again. */
    public static void startSignIn(CustomerListView view) {
        DialogBuilder builder = new DialogBuilder(view);
        builder.params.title = "Sign in to sync";
        builder.params.message = "Sign in with Google to keep your customers in the cloud.";
        builder.setNegativeButton("Cancel", null);
        builder.setPositiveButton("Sign in", (dialog, which) -> view.syncOrSignIn());
        builder.show();
    }
}
