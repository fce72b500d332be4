/*
 * Wraps a non-null Bundle as a Parcelable, writing it as field 1 inside an object header; reading
 * it back goes through the shared IndexedCreator.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ExtrasParcelable extends SafeParcelBase {
    public static final Parcelable.Creator<ExtrasParcelable>
            CREATOR = new IndexedCreator((byte) 26);

    public final Bundle extras;

    public ExtrasParcelable(Bundle extras) {
        super();

        extras.getClass();

        this.extras = extras;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.getClass();

        // The returned start position must be passed to finishObjectHeader after the fields are
        // written.
        int headerStart = PropertyBase.beginObjectHeader(parcel, 20293);

        PropertyBase.writeBundle(parcel, 1, this.extras);

        PropertyBase.finishObjectHeader(parcel, headerStart);
    }
}
