package unnamed;

import androidx.lifecycle.ViewModel;

/** The main menu's view of the billing repository. */
public final class MainViewModel extends ViewModel {
    public final BillingRepository repository;

    public MainViewModel(BillingRepository repository) {
        this.repository = repository;
    }
}
