package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import bramevik.prophet.astrology.english.cloud.Message;

/** The cloud store's "Messages" collection, as the message screen writes to it. */
public final class MessageRepository {

    /** The signed-in user's id, or "guest". */
    public final String getUserId() {
        SignedInUser user = FirebaseAuth.getInstance().f;
        return user != null ? user.info.uid : "guest";
    }

    /** Adds the message under a new id; the store fills its timestamp. */
    public final Task send(Message message) {
        return FirebaseFirestore.getInstance().collection("Messages").add(message);
    }
}
