/*
 * Wraps a Bundle for writing to a Parcel. The constructor rejects null with NullPointerException.
 * writeToParcel writes the bundle under 1, between a call to m04.H, whose result it keeps, and a
 * call to m04.K, which gets that result back.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class BundleHolder extends t1 {
    public static final Parcelable.Creator<BundleHolder> CREATOR = new xb3((byte) 17);
    public final Bundle extras;

    public BundleHolder(Bundle bundle) {
        bundle.getClass();
        this.extras = bundle;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.getClass();
        int headerPosition = m04.H(parcel, 20293);
        m04.r(parcel, 1, this.extras);
        m04.K(parcel, headerPosition);
    }
}
