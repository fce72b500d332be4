// Stand-in for Play in-app review: the review manager under the name the menu's Rate & Share entry
// uses; an AccountSaver, as TaskCompleteHandler casts it to one.
package unnamed;

public class InAppReviewManager extends InAppReviewer {
    public InAppReviewManager(InAppReviewService service) {
        super(service);
    }
}
