// Stand-in for Play in-app review: the review manager. There is no Play Store here, so asking
// for a review flow (or launching one) fails and the app's own failure path runs.
package unnamed;

import android.app.Activity;
import android.os.Parcelable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class InAppReviewer implements AccountSaver {
    public InAppReviewer(ReviewService service) {
    }

    public Task<Parcelable> requestReviewFlow() {
        return Tasks.forException(new IllegalStateException("In-app review needs the Play Store"));
    }

    @Override
    public Task<Void> save(Activity activity, Parcelable reviewInfo) {
        return Tasks.forException(new IllegalStateException("In-app review needs the Play Store"));
    }
}
