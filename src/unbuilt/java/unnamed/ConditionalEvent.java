/*
 * Parcelable record of an event: a name, a parameter bundle, an origin, a creation time and an
 * expiry. The copy constructor keeps the name, params and origin and replaces the two times.
 * writeToParcel writes fields 2 to 6 between beginObjectHeader and finishObjectHeader, so both
 * times follow an 8-byte field header.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ConditionalEvent extends ContentsDescriptorBase {
    public static final Parcelable.Creator<ConditionalEvent> CREATOR = new CreatorVariant((byte) 16);

    public final String name;

    public final ParamBundle params;

    public final String origin;

    public final long createdAt;

    public final long expiry;

    /**
     * Null-checks the source. The params bundle is shared, not copied.
     */
    public ConditionalEvent(ConditionalEvent conditionalEvent, long createdAt, long expiry) {
        Checks.checkNotNull(conditionalEvent);
        this.name = conditionalEvent.name;
        this.params = conditionalEvent.params;
        this.origin = conditionalEvent.origin;
        this.createdAt = createdAt;
        this.expiry = expiry;
    }

    @Override
    public final String toString() {
        String valueOf = String.valueOf(this.params);
        // The capacity is presized from the pieces: 13 covers "origin=" (7) plus ",name=" (6), and
        // 8 covers ",params=".
        StringBuilder sb = new StringBuilder(String.valueOf(this.origin).length() + 13 + String.valueOf(this.name).length() + 8 + valueOf.length());
        pk2.y(sb, "origin=", this.origin, ",name=", this.name);
        return pk2.o(sb, ",params=", valueOf);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The returned position must be given to finishObjectHeader after every field is written.
        final int headerPosition = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 2, this.name);
        ParcelWriter.writeParcelable(parcel, 3, this.params, flags);
        ParcelWriter.writeString(parcel, 4, this.origin);
        // Each long is written as a header with field id and size 8, followed by the raw value.
        ParcelWriter.writeHeader(parcel, 5, 8);
        parcel.writeLong(this.createdAt);
        ParcelWriter.writeHeader(parcel, 6, 8);
        parcel.writeLong(this.expiry);
        ParcelWriter.finishObjectHeader(parcel, headerPosition);
    }

    public ConditionalEvent(final String name, final ParamBundle params, final String origin, final long createdAt, final long expiry) {
        this.name = name;
        this.params = params;
        this.origin = origin;
        this.createdAt = createdAt;
        this.expiry = expiry;
    }
}
