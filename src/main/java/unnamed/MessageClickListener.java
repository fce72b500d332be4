/*
 * Handles the message screen's two buttons. Kind 1 opens the gallery picker with request code 101.
 * Any other kind sends a message. If the text is empty and no image is picked, nothing happens. A
 * picked image is first uploaded to cloud storage and its download address fetched, then
 * TaskCompleteHandler sends the message. Plain text goes straight to the Messages collection.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import bramevik.prophet.astrology.english.cloud.Message;
import bramevik.prophet.astrology.english.cloud.MessageListView;

/**
 * The message screen's buttons: 0 sends the typed text (with the picked image, uploaded first),
 * 1 picks an image from the gallery.
 */
public final class MessageClickListener implements View.OnClickListener {
    public final byte kind;
    public final MessageListView view;

    public MessageClickListener(MessageListView view, byte kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        if (kind == 1) {
            Intent pick = new Intent(Intent.ACTION_PICK);
            pick.setType("image/*");
            view.startActivityForResult(pick, 101);
            return;
        }
        String text = view.messageInput.getText().toString().trim();
        if (text.isEmpty() && view.imageUri == null) {
            return;
        }
        MessageRepository repository = new MessageRepository();
        if (view.imageUri != null) {
            Uri picked = view.imageUri;
            // The picked Uri is cleared before the upload starts, so tapping again during the
            // upload does not upload the same image a second time.
            view.imageUri = null;
            view.progressBar.setVisibility(View.VISIBLE);
            // The file name joins the user id (or "guest") with the current time in milliseconds,
            // so two uploads by one user get different names unless they happen in the same
            // millisecond.
            StorageFile file = CloudStorage.getInstance().reference(
                    "Messages/" + repository.getUserId() + "_" + System.currentTimeMillis() + ".jpg");
            // TaskCompleteHandler kind 5 sends the message, with the image's address when the
            // upload worked.
            file.putFile(picked).onSuccessTask(upload -> file.getDownloadUrl())
                    .addOnCompleteListener(view, new TaskCompleteHandler(view, repository, (byte) 5));
            // This return skips the clearing below, so the typed text stays in the input box on
            // the image path.
            return;
        }
        // A user who is not signed in is named Guest.
        String name = view.currentUser != null ? MethodDescriptor.getDisplayName(view.currentUser) : "Guest";
        repository.send(new Message(repository.getUserId(), view.getPackageName(), text, null,
                view.getUserEmail(), name, null)).addOnCompleteListener(new MessageSendListener(view, (byte) 0));
        // The input is cleared as soon as the send starts, without waiting for it to finish; a
        // failure is only reported by toast.
        view.messageInput.setText(null);
    }
}
