// Stand-in for Play in-app review: the review service the manager talks to (the main menu's
// launch-count path). There is no Play Store here.
package unnamed;

import android.content.Context;

public class ReviewService {
    public ReviewService(Context context) {
    }
}
