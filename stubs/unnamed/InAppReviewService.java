// Stand-in for Play in-app review: the review service under the name the menu's Rate & Share
// entry uses.
package unnamed;

import android.content.Context;

public class InAppReviewService extends ReviewService {
    public InAppReviewService(Context context) {
        super(context);
    }
}
