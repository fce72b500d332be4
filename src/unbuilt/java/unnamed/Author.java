/*
 * Immutable Parcelable value holding an author's display name, its language code, a profile URL
 * and a photo URL, any of which may be null. equals, hashCode and toString all treat the four
 * fields null-safely, and writeToParcel writes them in constructor order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class Author implements Parcelable {
    public static final Parcelable.Creator<Author> CREATOR = new IndexedParcelCreator((byte) 2);
    public final String displayName;
    public final String displayNameLanguageCode;
    public final String photoUrl;
    public final String url;

    /**
     * Arguments arrive as name, language code, url, photoUrl, which is the same order
     * writeToParcel uses.
     */
    public Author(String displayName, String displayNameLanguageCode, String url, String photoUrl) {
        this.displayName = displayName;
        this.displayNameLanguageCode = displayNameLanguageCode;
        this.url = url;
        this.photoUrl = photoUrl;
    }

    @Override
    public final int describeContents() {
        // Returning 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        // Two authors are equal when all four fields match, and two null fields count as a match.
        if (obj == this) {
            return true;
        }
        if (obj instanceof Author) {
            Author author = (Author) obj;
            String name = this.displayName;
            if (name == null ? author.displayName == null : name.equals(author.displayName)) {
                String languageCode = this.displayNameLanguageCode;
                if (languageCode == null ? author.displayNameLanguageCode == null : languageCode.equals(author.displayNameLanguageCode)) {
                    String link = this.url;
                    if (link == null ? author.url == null : link.equals(author.url)) {
                        String photo = this.photoUrl;
                        if (photo == null ? author.photoUrl == null : photo.equals(author.photoUrl)) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        String name = this.displayName;
        int hashCode = name == null ? 0 : name.hashCode();
        String languageCode = this.displayNameLanguageCode;
        int hashCode2 = languageCode == null ? 0 : languageCode.hashCode();
        String link = this.url;
        int hashCode3 = link == null ? 0 : link.hashCode();
        String photo = this.photoUrl;
        // Each field hash is folded in as (h ^ next) * 1000003, with null fields adding 0. Equal
        // authors therefore always hash alike, and field order changes the result.
        return ((((((hashCode ^ 1000003) * 1000003) ^ hashCode2) * 1000003) ^ hashCode3) * 1000003) ^ (photo != null ? photo.hashCode() : 0);
    }

    @Override
    public final String toString() {
        String name = this.displayName;
        String languageCode = this.displayNameLanguageCode;
        String link = this.url;
        String photo = this.photoUrl;
        // String.valueOf turns null into "null", so a null field is counted as 4 characters.
        int length = String.valueOf(name).length();
        int length2 = String.valueOf(languageCode).length();
        int length3 = String.valueOf(link).length();
        int length4 = String.valueOf(photo).length();
        // The constants are the lengths of the fixed labels: "Author{displayName=" (19) plus ",
        // displayNameLanguageCode=" (26) gives 45, ", url=" is 6, ", photoUrl=" is 11, and "}" is
        // 1. The builder is sized exactly and never grows.
        StringBuilder sb = new StringBuilder(length + 45 + length2 + 6 + length3 + 11 + length4 + 1);
        CommonUtils.appendPairs(sb, "Author{displayName=", name, ", displayNameLanguageCode=", languageCode);
        CommonUtils.appendPairs(sb, ", url=", link, ", photoUrl=", photo);
        sb.append('}');
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Each field is preceded by an int marker, 1 for null and 0 for a present value followed
        // by the string. A reader must consume the fields in this same order.
        if (this.displayName == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeString(this.displayName);
        }
        if (this.displayNameLanguageCode == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeString(this.displayNameLanguageCode);
        }
        if (this.url == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeString(this.url);
        }
        if (this.photoUrl == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeString(this.photoUrl);
        }
    }
}
