/*
 * Parcelable state that writes its ToggleState form as the super state followed by checked as 1 or
 * 0. The CREATOR (ParcelableCreator mode 14) has to read them in the same order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class ParcelableState implements Parcelable
{
    public static final Parcelable.Creator<ParcelableState> CREATOR = new ParcelableCreator((byte) 14);

    @Override
    public final int describeContents()
    {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i)
    {
        ToggleState state = (ToggleState) this;
        Parcelable parcelable = state.superState;
        parcel.writeParcelable(parcelable, 0);
        parcel.writeInt(state.checked ? 1 : 0);
    }
}
