/*
 * Wraps an IBinder so that calls can be sent to it as parcel transactions, and returns that binder
 * through asBinder.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public final class BinderProxy implements ServiceInterface, IInterface {
    public final IBinder binder;

    public BinderProxy(IBinder iBinder) {
        binder = iBinder;
    }

    /**
     * Sends the request synchronously (flag 0), and readException rethrows any exception the
     * remote side wrote into the reply. Both parcels are recycled in every case, so callers must
     * not touch request afterwards. Any throwable is rethrown as unchecked.
     */
    public final void transactAndCheck(Parcel request, int transactionCode) {
        try {
            Parcel reply = Parcel.obtain();
            try {
                binder.transact(transactionCode, request, reply, 0);
                reply.readException();
            } finally {
                request.recycle();
                reply.recycle();
            }
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    @Override
    public final IBinder asBinder() {
        return binder;
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }
}
