package unnamed;

import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import bramevik.prophet.astrology.english.cloud.MessageListView;

/**
 * The end of a message send: 0 a text, 1 a text with its image, 2 a text whose image could not be
 * uploaded.
 */
public final class MessageSendListener implements OnCompleteListener {
    public final byte kind;
    public final MessageListView view;

    public MessageSendListener(MessageListView view, byte kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void onComplete(Task task) {
        if (!task.isSuccessful()) {
            Toast.makeText(view, "Message not sent. Please try again.", Toast.LENGTH_LONG).show();
        } else if (kind == 2) {
            Toast.makeText(view, "The image could not be sent.", Toast.LENGTH_LONG).show();
        }
    }
}
