package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessagingService;

import java.io.File;
import java.util.concurrent.ExecutorService;

import bramevik.prophet.astrology.english.MainMenu;
import bramevik.prophet.astrology.english.cloud.AstrologerEdit;
import bramevik.prophet.astrology.english.cloud.CustomerListView;
import bramevik.prophet.astrology.english.cloud.Message;
import bramevik.prophet.astrology.english.cloud.MessageListView;

/**
 * Library-only remainder of the merged TaskCompleteHandler (the app's roles, kinds 0, 1, 2, 4, 5
 * and the default, are in src/main/java/unnamed/TaskCompleteHandler.java). Not built.
 */
public final class TaskCompleteHandler implements OnCompleteListener {
    public final byte kind;
    public final Object target;
    public final Object argument;

    public TaskCompleteHandler(final Object target, final Object argument, final byte kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    // The kind selects which task finished; target and argument depend on it.
    @Override
    public final void onComplete(final Task task) {
        switch (this.kind) {
            case 3: {
                ((FirebaseMessagingService) this.target).a((Intent) this.argument);
                return;
            }
        }
    }
}
