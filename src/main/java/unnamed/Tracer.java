package unnamed;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

/**
 * Kinds 8 and 9: once the messaging instance is ready, subscribe to (8) or unsubscribe from (9)
 * the topic of the app's messages.
 */
public final class Tracer implements SuccessContinuation {
    public final byte kind;

    public Tracer(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Task then(Object messaging) {
        switch (kind) {
            case 8:
                return ((FirebaseMessaging) messaging).subscribeToTopic("Messages");
            default:
                return ((FirebaseMessaging) messaging).unsubscribeFromTopic("Messages");
        }
    }

    /** Logs an exception that was caught and not passed on. */
    public static void logError(Throwable e) {
        e.printStackTrace();
    }

    /** Passes a caught checked exception on, unchecked. */
    public static void rethrow(Exception e) {
        throw new RuntimeException(e);
    }
}
