package unnamed;

import android.os.Parcelable;

/**
 * The review info that a successful review request gives. Its saved-state remainder (CREATOR,
 * writeToParcel) is a library role and waits in src/unbuilt/java/unnamed/ParcelableState.java.
 */
public abstract class ParcelableState implements Parcelable
{
    @Override
    public final int describeContents()
    {
        return 0;
    }
}
