/*
 * When the user confirms, deletes the shown profile's document. Only after that succeeds does it
 * remove the photo, show a toast and close the profile screen. A failure leaves everything in
 * place and tells the user to try again. which and kind are not read.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.Toast;

import com.google.firebase.firestore.FirebaseFirestore;

import bramevik.prophet.astrology.english.cloud.Astrologer;
import bramevik.prophet.astrology.english.cloud.AstrologerView;

/** The confirmed delete of a profile: its document and stored photo go, and the screen closes. */
public final class AstrologerDeleteListener implements DialogInterface.OnClickListener {
    public final byte kind;
    public final AstrologerView view;

    public AstrologerDeleteListener(AstrologerView view, byte kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Astrologer astrologer = view.astrologer;
        FirebaseFirestore.getInstance().collection("Astrologers").document(astrologer.getAstrologerID())
                .delete().addOnCompleteListener(view, task -> {
                    if (!task.isSuccessful()) {
                        Toast.makeText(view, "Could not delete. Please check your connection and try again.",
                                Toast.LENGTH_LONG).show();
                        return;
                    }
                    String photo = astrologer.getImgPath();
                    // A photo is removed only when the image path starts with "http", as the path
                    // save stores after an upload does. The storage path is rebuilt from the id,
                    // and its delete is not awaited.
                    if (photo != null && photo.startsWith("http")) {
                        CloudStorage.getInstance().reference("astrologerpics/" + astrologer.getAstrologerID() + ".jpg")
                                .delete();
                    }
                    Toast.makeText(view, astrologer.getName() + " deleted", Toast.LENGTH_SHORT).show();
                    view.finish();
                });
    }
}
