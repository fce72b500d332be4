package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable pair of nullable strings with value equality. Null-safe equals and hashCode compare
 * both fields, and toString presizes its buffer. writeToParcel writes each field as an int flag
 * followed by the string when present.
 */
public final class PlusCode implements Parcelable {
    public final String compoundCode;
    public final String globalCode;

    public PlusCode(String compoundCode, String globalCode) {
        this.compoundCode = compoundCode;
        this.globalCode = globalCode;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof PlusCode) {
            PlusCode other = (PlusCode) o;
            String compound = compoundCode;
            if (compound == null ? other.compoundCode == null : compound.equals(other.compoundCode)) {
                String global = globalCode;
                if (global == null ? other.globalCode == null : global.equals(other.globalCode)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        String compound = compoundCode;
        int i = 0;
        // The result depends on the order of the fields. For example, with both fields null this
        // is 1000003 * 1000003, which overflows an int to -721379959; XOR with 0 leaves that
        // value.
        int hashCode = ((compound == null ? 0 : compound.hashCode()) ^ 1000003) * 1000003;
        String global = globalCode;
        if (global != null) {
            i = global.hashCode();
        }
        return hashCode ^ i;
    }

    @Override
    public final String toString() {
        String compound = compoundCode;
        String global = globalCode;
        int length = String.valueOf(compound).length();
        // 35 is the length of "PlusCode{compoundCode=" (22) plus ", globalCode=" (13), and 1 is
        // for the closing brace. A null field counts as the four characters of "null".
        StringBuilder sb = new StringBuilder(length + 35 + String.valueOf(global).length() + 1);
        KindIndex.appendAll(sb, "PlusCode{compoundCode=", compound, ", globalCode=", global);
        sb.append('}');
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        String compound = compoundCode;
        if (compound == null) {
            // Flag 1 marks a null field, and no string follows it.
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeString(compound);
        }
        String global=globalCode;
        if (global == null)
            parcel.writeInt(1);
        else
        {
            parcel.writeInt(0);
            parcel.writeString(global);
        }
    }

    public static final Parcelable.Creator<PlusCode> CREATOR = new PlusCodeCreator((byte) 8);
}
