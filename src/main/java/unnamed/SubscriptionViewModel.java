package unnamed;

import androidx.lifecycle.ViewModel;

/** The chart screens' view of the billing repository. */
public final class SubscriptionViewModel extends ViewModel {
    public final BillingRepository repository;

    public SubscriptionViewModel(BillingRepository repository) {
        this.repository = repository;
    }
}
