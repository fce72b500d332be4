// Stand-in for Play in-app review: the review manager's launch call (launchReviewFlow), under the
// name TaskCompleteHandler uses.
package unnamed;

import android.app.Activity;
import android.os.Parcelable;

import com.google.android.gms.tasks.Task;

public interface AccountSaver {
    Task<Void> save(Activity activity, Parcelable reviewInfo);
}
