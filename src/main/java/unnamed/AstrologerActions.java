/*
 * Click handler for one astrologer screen that picks its action from kind: 0 opens the dialer with
 * the astrologer's number, 1 opens a WhatsApp chat link for that number, 2 opens the edit screen
 * with the astrologer attached, and any other value asks for confirmation before deleting. Each
 * branch returns right after starting its activity or dialog.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import bramevik.prophet.astrology.english.cloud.AstrologerEdit;
import bramevik.prophet.astrology.english.cloud.AstrologerView;

public final class AstrologerActions implements View.OnClickListener {
    public final byte kind;
    public final AstrologerView view;

    public AstrologerActions(AstrologerView view, byte kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        byte b = this.kind;
        AstrologerView astrologerView = this.view;
        switch (b) {
            case 0:
                int i = AstrologerView.DEFAULT_FLAG;
                try {
                    // The number is not cleaned before dialing, so a leading plus or spaces reach
                    // the dialer as given.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + astrologerView.getDialNumber()));
                    astrologerView.startActivity(intent);
                    return;
                } catch (ActivityNotFoundException e) {
                    // Duration 0 is Toast.LENGTH_SHORT; without the catch a device with no dialer
                    // would crash on the click.
                    Toast.makeText(astrologerView, "No phone app found", 0).show();
                    return;
                }
            case 1:
                int i2 = AstrologerView.DEFAULT_FLAG;
                // The plus sign is stripped and a bare 10-digit number gets 91 put in front, so
                // "+9876543210" becomes "9876543210" and then "919876543210". Numbers of any other
                // length are sent as they are.
                String replace = astrologerView.getDialNumber().replace("+", "");
                if (replace.length() == 10) {
                    replace = "91".concat(replace);
                }
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://api.whatsapp.com/send?phone=".concat(replace)));
                    astrologerView.startActivity(intent);
                    return;
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(astrologerView, "WhatsApp is not installed", 0).show();
                    return;
                }
            case 2:
                int i3 = AstrologerView.DEFAULT_FLAG;
                Intent intent = new Intent(astrologerView, AstrologerEdit.class);
                // The edit screen receives the whole astrologer object under this key rather than
                // an id.
                intent.putExtra("AstrologerObj", astrologerView.astrologer);
                astrologerView.startActivity(intent);
                return;
            default:
                int i4 = AstrologerView.DEFAULT_FLAG;
                DialogBuilder builder = new DialogBuilder(astrologerView);
                DialogListener dialog = (DialogListener) builder.params;
                dialog.title = "Delete astrologer?";
                // The message names the astrologer so the user sees who will be removed.
                dialog.message = astrologerView.astrologer.getName() + " will be removed from the astrologers list for everyone. This can't be undone.";
                // Deletion only runs from the positive button; Cancel passes no listener.
                builder.setPositiveButton("Delete", new AstrologerDeleteListener(astrologerView, (byte) 0));
                builder.setNegativeButton("Cancel", null);
                builder.show();
                return;
        }
    }
}
