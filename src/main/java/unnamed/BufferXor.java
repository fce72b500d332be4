/*
 * Shows a two-button dialog asking before a customer is deleted. The dialog only confirms: the
 * delete itself is the caller's Runnable, which runs only when Delete is tapped, so the caller
 * owns what removal means.
 */
package unnamed;

import android.app.Activity;

import bramevik.prophet.astrology.english.cloud.Customer;

/** Asks before a customer is deleted. */
public final class BufferXor {
    private BufferXor() {
    }

    /** "Delete <name>?"; Delete runs onConfirm, Cancel does nothing. */
    public static void confirmDelete(Activity activity, Customer customer, Runnable onConfirm) {
        DialogBuilder builder = new DialogBuilder(activity);
        builder.params.title = "Delete " + customer.getName() + "?";
        builder.params.message = "This customer will be removed from this phone"
                + " and, at the next sync, from the cloud.";
        builder.setNegativeButton("Cancel", null);
        builder.setPositiveButton("Delete", (dialog, which) -> onConfirm.run());
        builder.show();
    }
}
