package unnamed;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.firebase.firestore.EventListener;

import java.util.Iterator;

import bramevik.prophet.astrology.english.cloud.Message;
import bramevik.prophet.astrology.english.cloud.MessageListView;

/**
 * Kind 2: each result of the message query (newest first) fills the screen's messages and a new
 * adapter, then shows the newest message, or after a pause the place the list was left at.
 */
public final class SnapshotHandler implements EventListener<SnapshotList> {
    public final byte kind;
    public final MessageListView view;

    public SnapshotHandler(MessageListView view, byte kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void onEvent(SnapshotList snapshot, FirestoreError error) {
        view.progressBar.setVisibility(View.GONE);
        if (error != null) {
            Log.w("MessageListView", "Messages could not be loaded", error);
            Toast.makeText(view, "Messages could not be loaded", Toast.LENGTH_LONG).show();
            return;
        }
        view.messages.clear();
        for (Iterator documents = snapshot.iterator(); documents.hasNext(); ) {
            view.messages.add(((CloudDocument) documents.next()).toObject(Message.class));
        }
        view.imageLoader = new MessageAdapter(view.messages);
        view.recyclerView.setAdapter(view.imageLoader);
        if (view.paused) {
            view.layoutManager.onRestoreInstanceState(view.layoutState);
            view.paused = false;
        } else if (!view.messages.isEmpty()) {
            view.recyclerView.scrollToPosition(0);
        }
    }
}
