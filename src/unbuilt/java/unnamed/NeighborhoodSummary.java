/*
 * Parcelable value with five final fields: an overview, a description, a flag-content URI, a
 * disclosure text and its language code, any of which may be null. equals, hashCode and toString
 * all cover the same five fields in the same order, so equal objects hash alike. writeToParcel
 * writes the three parcelable fields directly and each string behind an int marker. CREATOR
 * supplies the reading side.
 */
package unnamed;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public final class NeighborhoodSummary extends SafeParcelable {
    /**
     * Instances are rebuilt from parcels by this NeighborhoodSummaryCreator.
     */
    public static final Parcelable.Creator<NeighborhoodSummary> CREATOR = new NeighborhoodSummaryCreator((byte) 29);
    public final TextValue overview;
    public final TextValue description;
    public final Uri flagContentUri;
    public final String disclosureText;
    public final String disclosureTextLanguageCode;

    public NeighborhoodSummary(TextValue overview, TextValue description, Uri flagContentUri, String disclosureText, String disclosureTextLanguageCode) {
        super();
        this.overview = overview;
        this.description = description;
        this.flagContentUri = flagContentUri;
        this.disclosureText = disclosureText;
        this.disclosureTextLanguageCode = disclosureTextLanguageCode;
    }

    public final int describeContents() {
        return 0;
    }

    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }

        if (object instanceof NeighborhoodSummary) {
            var neighborhoodSummary = (NeighborhoodSummary) object;
            // Fields are compared one by one, each in a null-safe way. Two nulls are equal and a
            // null never equals a non-null; otherwise equals decides. The first mismatch falls
            // through to false.
            if (overview == null ? neighborhoodSummary.overview == null : overview.equals(neighborhoodSummary.overview)) {

                if (description == null ? neighborhoodSummary.description == null : description.equals(neighborhoodSummary.description)) {

                    if (flagContentUri == null ? neighborhoodSummary.flagContentUri == null : flagContentUri.equals(neighborhoodSummary.flagContentUri)) {

                        if (disclosureText == null ? neighborhoodSummary.disclosureText == null : disclosureText.equals(neighborhoodSummary.disclosureText)) {

                            return disclosureTextLanguageCode == null ? neighborhoodSummary.disclosureTextLanguageCode == null : disclosureTextLanguageCode.equals(neighborhoodSummary.disclosureTextLanguageCode);
                        }
                    }
                }
            }
        }
        return false;
    }

    public final int hashCode() {
        TextValue textValue2;
        TextValue textValue1 = overview;
        int textValue1HashCode = textValue1 == null ? 0 : textValue1.hashCode();
        textValue2 = description;
        int textValue2HashCode = textValue2 == null ? 0 : textValue2.hashCode();
        Uri uri = this.flagContentUri;
        int uriHashCode = uri == null ? 0 : uri.hashCode();
        String string = this.disclosureText;
        int stringHashCode = string == null ? 0 : string.hashCode();
        String string2 = this.disclosureTextLanguageCode;
        int stringHashCode1 = string2 == null ? 0 : string2.hashCode();
        // Each step multiplies the running value by 1000003 and XORs in the next field's hash,
        // with null counting as 0. The first step XORs the overview hash into 1000003 itself.
        // Integer overflow wraps silently.
        return (((((textValue1HashCode ^ 1000003) * 1000003 ^ textValue2HashCode) * 1000003 ^ uriHashCode) * 1000003 ^ stringHashCode) * 1000003) ^
                stringHashCode1;
    }

    public final String toString() {
        String textValue1 = String.valueOf(overview);
        String textValue2 = String.valueOf(description);
        String uri = String.valueOf(flagContentUri);
        int textValue1Length = textValue1.length();
        int textValue2Length = textValue2.length();
        int uriLength = uri.length();
        String disclosureText = this.disclosureText;
        int disclosureTextLength = String.valueOf(disclosureText).length();
        String disclosureTextLanguageCode = this.disclosureTextLanguageCode;
        int languageCodeLength =  String.valueOf(disclosureTextLanguageCode)
                .length();
        // Capacity hint. 43 is the length of "NeighborhoodSummary{overview=" plus ", description="
        // (29 + 14), the two 17s are the next two labels, and 29 is ",
        // disclosureTextLanguageCode=". The extra 1 is the closing brace, and null fields count as
        // the four characters of "null".
        int length = textValue1Length + 43 + textValue2Length + 17 + uriLength + 17 + disclosureTextLength + 29 + languageCodeLength;
        StringBuilder sb = new StringBuilder(length + 1);
        ArrayUtils.appendAll(sb, "NeighborhoodSummary{overview=", textValue1, ", description=", textValue2);
        ArrayUtils.appendAll(sb, ", flagContentUri=", uri, ", disclosureText=", disclosureText);
        return TextFormatter.finish(sb, ", disclosureTextLanguageCode=", disclosureTextLanguageCode, '}');
    }

    public final void writeToParcel(Parcel parcel, int parcelableFlags) {
        parcel.writeParcelable(overview, parcelableFlags);
        parcel.writeParcelable(description, parcelableFlags);
        parcel.writeParcelable(flagContentUri, parcelableFlags);
        String disclosureText = this.disclosureText;
        // Null is written as marker 1 with no string, and a present value as 0 followed by the
        // string. A reader must therefore read the int before deciding whether a string follows.
        if (disclosureText == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeString(disclosureText);
        }
        String disclosureTextLanguageCode = this.disclosureTextLanguageCode;
        if (disclosureTextLanguageCode == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeString(disclosureTextLanguageCode);
        }
    }
}
