/*
 * Forwards result statuses to the owner's status listener and treats an unavailable result as
 * success, reporting SUCCESS and returning true.
 */
package unnamed;

import android.os.Bundle;

public final class ResultCallbackBinder extends ResultCallbackBase {

    public final CallbackOwner owner;

    public ResultCallbackBinder(CallbackOwner owner , int n , Bundle bundle)
    {
        super(owner,n,bundle);
        this.owner = owner;
    }

    @Override
    public final boolean onUnavailable() {
        this.owner.statusListener.onStatus(ResultStatus.SUCCESS);
        return true;
    }

    @Override
    public final void onResult(final ResultStatus status) {
        this.owner.statusListener.onStatus(status);
        System.currentTimeMillis();
    }
}
