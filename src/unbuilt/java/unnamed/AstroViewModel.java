/*
 * Builds a view model holding two live data fields; the constructor's getClass calls throw
 * NullPointerException early if any dependency is null.
 */
package unnamed;

import android.app.Application;

public class AstroViewModel extends ViewModelBase {

    public final MutableData data = new MutableData();

    public final MutableData status;

    public AstroViewModel(Application application, ViewModelDeps deps, ViewModelRepo repo, ViewModelSettings directory, ViewModelLogger logger) {
        super(application);
        deps.getClass();
        repo.getClass();
        directory.getClass();
        logger.getClass();
        new MutableData();
        this.status = new MutableData();
        new MutableData(EmptyValue.INSTANCE);
    }
}
