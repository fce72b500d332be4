/*
 * Credential holding a non-empty identifier string for the "github.com" provider; copy builds a
 * fresh instance with the same string, and writeToParcel writes it as field 1 between a header
 * opened before it and closed after it.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class GithubId extends ProviderCredential {

    public static final Parcelable.Creator<GithubId> CREATOR = new ParcelCreator((byte) 2);
    public final String value;

    public GithubId(String str) {
        Checks.checkNotEmpty(str);
        this.value = str;
    }

    @Override
    public final String getProvider() {
        return "github.com";
    }

    @Override
    public final ProviderCredential copy() {
        return new GithubId(this.value);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {

        int headerPosition = PropertyBase.beginHeader(parcel, 20293);
        PropertyBase.writeString(parcel, 1, this.value);
        PropertyBase.finishHeader(parcel, headerPosition);
    }
}
