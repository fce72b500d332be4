/*
 * Parcelable holding one enabled flag on top of ParcelableBase state. Reading and writing must
 * handle the base fields first and the flag second.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ToggleState extends ParcelableBase {
    public static final Parcelable.Creator<ToggleState> CREATOR = new TypedParcelCreator((byte) 27);
    public boolean enabled;

    public ToggleState(Parcel parcel) {
        super(parcel, null);
        // The flag is stored as an int, and only 1 reads back as true.
        this.enabled = parcel.readInt() == 1;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.enabled ? 1 : 0);
    }

    public ToggleState() {}
}
