/*
 * Rebuilds the app's parcelable models from a Parcel, with one switch arm per type code in
 * createFromParcel and a matching arm in newArray. Two wire layouts appear. Most arms read values
 * by position, in exactly the order the writer stored them, and use an int of 0 to mark a nullable
 * value as present. The arms for codes 5, 6 and 24 through 28, and the default arm, instead read a
 * length-bounded object of numbered fields through ParcelFieldReader. Type codes outside 0 to 28
 * all fall to the default arm.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.time.Instant;
import java.time.ZoneId;
import java.util.ArrayList;

// One creator serves several parcelable model types; the type code selects which one is built.
public final class ModelParcelCreator implements Parcelable.Creator {
    /**
     * Type code chosen at construction. Both createFromParcel and newArray switch on it, so each
     * code must map to the same class in both. Every byte outside 0 to 28, negative values
     * included, selects StatusMessage.
     */
    public final byte type;

    public ModelParcelCreator(byte b) {
        this.type = b;
    }

    /**
     * Dispatches on the type code. Each arm reads one object's values starting at the parcel's
     * current position and returns the new instance.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.type) {
            case 0:
                // Values are read strictly in the writer's order, because a Parcel has no field
                // names; reading one value out of order shifts every read after it.
                ScheduleType scheduleType = (ScheduleType) parcel.readParcelable(ScheduleInfo.class.getClassLoader());
                ArrayList readArrayList = parcel.readArrayList(ScheduleInfo.class.getClassLoader());
                ArrayList readArrayList2 = parcel.readArrayList(ScheduleInfo.class.getClassLoader());
                ArrayList readArrayList3 = parcel.readArrayList(ScheduleInfo.class.getClassLoader());
                Boolean bool = null;
                // A nullable Boolean uses two ints. A leading 0 means a value follows, and that
                // value is true only when it is 1. So 0,1 gives TRUE, 0,7 gives FALSE, and a
                // leading 1 gives null with no second int read.
                if (parcel.readInt() == 0) {
                    bool = Boolean.valueOf(parcel.readInt() == 1);
                }
                // Each nullable Instant is a presence int followed, only when that int is 0, by a
                // Java-serialized object, using the same flag rule as the Boolean above.
                Instant instant = parcel.readInt() == 0 ? (Instant) parcel.readSerializable() : null;
                Instant instant2 = parcel.readInt() == 0 ? (Instant) parcel.readSerializable() : null;
                ScheduleInfo scheduleInfo = new ScheduleInfo(scheduleType, readArrayList, readArrayList2, readArrayList3, bool, instant, instant2);
                return scheduleInfo;
            case 1:
                // Java evaluates constructor arguments left to right, so the seven AttributeState
                // reads reach the constructor parameters in parcel order.
                ExtendedOptions extendedOptions = new ExtendedOptions((AttributeState) parcel.readParcelable(ExtendedOptions.class.getClassLoader()), (AttributeState) parcel.readParcelable(ExtendedOptions.class.getClassLoader()), (AttributeState) parcel.readParcelable(ExtendedOptions.class.getClassLoader()), (AttributeState) parcel.readParcelable(ExtendedOptions.class.getClassLoader()), (AttributeState) parcel.readParcelable(ExtendedOptions.class.getClassLoader()), (AttributeState) parcel.readParcelable(ExtendedOptions.class.getClassLoader()), (AttributeState) parcel.readParcelable(ExtendedOptions.class.getClassLoader()));
                return extendedOptions;
            case 2:
                // Same positional pattern as the previous arm, with four AttributeState values.
                BasicOptions basicOptions = new BasicOptions((AttributeState) parcel.readParcelable(BasicOptions.class.getClassLoader()), (AttributeState) parcel.readParcelable(BasicOptions.class.getClassLoader()), (AttributeState) parcel.readParcelable(BasicOptions.class.getClassLoader()), (AttributeState) parcel.readParcelable(BasicOptions.class.getClassLoader()));
                return basicOptions;
            case 3:
                // Two nested EntryDetail parcelables, read first then second, each resolved with
                // EntryPair's class loader.
                EntryPair entryPair = new EntryPair((EntryDetail) parcel.readParcelable(EntryPair.class.getClassLoader()), (EntryDetail) parcel.readParcelable(EntryPair.class.getClassLoader()));
                return entryPair;
            case 4:
                // Reads a string, two ints and a string without flags, then one flagged string,
                // then an ImageSource and two Uris. The class loader comes from ImageModels rather
                // than ImageInfo.
                ImageInfo imageInfo = new ImageInfo(parcel.readString(), parcel.readInt(), parcel.readInt(), parcel.readString(), parcel.readInt() == 0 ? parcel.readString() : null, (ImageSource) parcel.readParcelable(ImageModels.class.getClassLoader()), (Uri) parcel.readParcelable(ImageModels.class.getClassLoader()), (Uri) parcel.readParcelable(ImageModels.class.getClassLoader()));
                return imageInfo;
            case 5:
                // In the tagged layout, readHeader returns the parcel position where this object
                // ends. The loop keeps reading field headers until the data position reaches that
                // value.
                int end5 = ParcelFieldReader.readHeader(parcel);
                String str = null;
                // Tagged fields are read until the end of the object; unknown tags are skipped.
                while (parcel.dataPosition() < end5) {
                    int readInt = parcel.readInt();
                    // The char cast keeps only the low 16 bits of the header for the field-number
                    // test, while the full header int is passed on to the reader. For example, a
                    // header of 0x00100001 matches field 1. If field 1 never appears, the record
                    // gets a null string; if it appears twice, the later value overwrites the
                    // earlier one.
                    if (((char) readInt) != 1) {
                        ParcelFieldReader.skipField(parcel, readInt);
                    } else {
                        str = ParcelFieldReader.readString(parcel, readInt);
                    }
                }
                // This runs only after the loop has reached the end position, so every header
                // inside the object has already been read or skipped.
                ParcelFieldReader.ensureEnd(parcel, end5);
                return new StringRecord(str);
            case 6:
                int end6 = ParcelFieldReader.readHeader(parcel);
                byte[] bArr = null;
                byte[] bArr2 = null;
                while (parcel.dataPosition() < end6) {
                    int readInt2 = parcel.readInt();
                    char c = (char) readInt2;
                    // Field 1 fills the first block and field 2 the second. Any other field number
                    // is skipped rather than misread.
                    if (c == 1) {
                        bArr = ParcelFieldReader.readBytes(parcel, readInt2);
                    } else if (c != 2) {
                        ParcelFieldReader.skipField(parcel, readInt2);
                    } else {
                        bArr2 = ParcelFieldReader.readBytes(parcel, readInt2);
                    }
                }
                ParcelFieldReader.ensureEnd(parcel, end6);
                // Each byte array is copied into a ByteBlock sized by its own length. A field that
                // never appeared stays null instead of becoming an empty block.
                return new BlockPair(bArr == null ? null : ByteBlock.copyOf(bArr.length, bArr), bArr2 == null ? null : ByteBlock.copyOf(bArr2.length, bArr2));
            case 7:
                // Reads a long run of values by position, and the constructor argument order is
                // the parcel order, so inserting, removing or reordering any line here must match
                // the writer exactly. Every nested value uses MessageHolder's class loader.
                // Nullable strings, Integers and the Double use the same 0-means-present flag: 0
                // then 42 gives Integer 42, while a bare 1 gives null. The trailing ZoneId is
                // Java-serialized behind that same flag.
                EventHolder eventHolder = new EventHolder(parcel.readInt() == 0 ? parcel.readString() : null,
                        parcel.readInt() == 0 ? parcel.readString() : null,
                        parcel.readInt() == 0 ? parcel.readString() : null,
                        (ComponentSet) parcel.readParcelable(MessageHolder.class.getClassLoader()),
                        parcel.readArrayList(MessageHolder.class.getClassLoader()),
                        (StatusKind) parcel.readParcelable(MessageHolder.class.getClassLoader()),
                        (DisplayText) parcel.readParcelable(MessageHolder.class.getClassLoader()),
                        (AttributeState) parcel.readParcelable(MessageHolder.class.getClassLoader()),
                        (ScheduleInfo) parcel.readParcelable(MessageHolder.class.getClassLoader()),
                        (AttributeState) parcel.readParcelable(MessageHolder.class.getClassLoader()),
                        (AttributeState) parcel.readParcelable(MessageHolder.class.getClassLoader()),
                        parcel.readInt() == 0 ? parcel.readString() : null,
                        parcel.readInt() == 0 ? parcel.readString() : null,
                        parcel.readInt() == 0 ? Integer.valueOf(parcel.readInt()) : null,
                        parcel.readInt() == 0 ? parcel.readString() : null,
                        parcel.readInt() == 0 ? parcel.readString() : null,
                        (LatLng) parcel.readParcelable(MessageHolder.class.getClassLoader()),
                        parcel.readInt() == 0 ? parcel.readString() : null,
                        parcel.readInt() == 0 ? parcel.readString() : null,
                        parcel.readInt() == 0 ? parcel.readString() : null,
                        (ScheduleInfo) parcel.readParcelable(MessageHolder.class.getClassLoader()),
                        parcel.readInt() == 0 ? parcel.readString() : null,
                        parcel.readInt() == 0 ? parcel.readString() : null,
                        parcel.readArrayList(MessageHolder.class.getClassLoader()),
                        parcel.readArrayList(MessageHolder.class.getClassLoader()),
                        parcel.readArrayList(MessageHolder.class.getClassLoader()),
                        (PlusCode) parcel.readParcelable(MessageHolder.class.getClassLoader()),
                        parcel.readInt() == 0 ? Integer.valueOf(parcel.readInt()) : null,
                        (BoundsPair) parcel.readParcelable(MessageHolder.class.getClassLoader()),
                        parcel.readInt() == 0 ? parcel.readString() : null,
                        parcel.readInt() == 0 ? parcel.readString() : null,
                        parcel.readInt() == 0 ? parcel.readString() : null,
                        parcel.readInt() == 0 ? Double.valueOf(parcel.readDouble()) : null,
                        (AttributeState) parcel.readParcelable(MessageHolder.class.getClassLoader()),
                        parcel.readArrayList(MessageHolder.class.getClassLoader()),
                        parcel.readArrayList(MessageHolder.class.getClassLoader()),
                        (AttributeState) parcel.readParcelable(MessageHolder.class.getClassLoader()),
                        (AttributeState) parcel.readParcelable(MessageHolder.class.getClassLoader()),
                        (AttributeState) parcel.readParcelable(MessageHolder.class.getClassLoader()),
                        (AttributeState) parcel.readParcelable(MessageHolder.class.getClassLoader()),
                        (AttributeState) parcel.readParcelable(MessageHolder.class.getClassLoader()),
                        (AttributeState) parcel.readParcelable(MessageHolder.class.getClassLoader()),
                        (AttributeState) parcel.readParcelable(MessageHolder.class.getClassLoader()),
                        (AttributeState) parcel.readParcelable(MessageHolder.class.getClassLoader()),
                        parcel.readInt() == 0 ? Integer.valueOf(parcel.readInt()) : null,
                        parcel.readInt() == 0 ? Integer.valueOf(parcel.readInt()) : null,
                        (LatLngBounds) parcel.readParcelable(MessageHolder.class.getClassLoader()),
                        (Uri) parcel.readParcelable(MessageHolder.class.getClassLoader()),
                        (Uri) parcel.readParcelable(MessageHolder.class.getClassLoader()),
                        (FeatureSet) parcel.readParcelable(MessageHolder.class.getClassLoader()),
                        (ExtendedOptions) parcel.readParcelable(MessageHolder.class.getClassLoader()),
                        (BasicOptions) parcel.readParcelable(MessageHolder.class.getClassLoader()),
                        (ExtraDetails) parcel.readParcelable(MessageHolder.class.getClassLoader()),
                        (AttributeState) parcel.readParcelable(MessageHolder.class.getClassLoader()),
                        (AttributeState) parcel.readParcelable(MessageHolder.class.getClassLoader()),
                        (AttributeState) parcel.readParcelable(MessageHolder.class.getClassLoader()),
                        (AttributeState) parcel.readParcelable(MessageHolder.class.getClassLoader()),
                        (AttributeState) parcel.readParcelable(MessageHolder.class.getClassLoader()),
                        (AttributeState) parcel.readParcelable(MessageHolder.class.getClassLoader()),
                        (AttributeState) parcel.readParcelable(MessageHolder.class.getClassLoader()),
                        (AttributeState) parcel.readParcelable(MessageHolder.class.getClassLoader()),
                        (AttributeState) parcel.readParcelable(MessageHolder.class.getClassLoader()),
                        (AttributeState) parcel.readParcelable(MessageHolder.class.getClassLoader()),
                        (AttributeState) parcel.readParcelable(MessageHolder.class.getClassLoader()),
                        parcel.readArrayList(MessageHolder.class.getClassLoader()),
                        (SummaryText) parcel.readParcelable(MessageHolder.class.getClassLoader()),
                        (AttributeState) parcel.readParcelable(MessageHolder.class.getClassLoader()),
                        (RatingSummary) parcel.readParcelable(MessageHolder.class.getClassLoader()),
                        (ContentBlock) parcel.readParcelable(MessageHolder.class.getClassLoader()),
                        (NeighborhoodSummary) parcel.readParcelable(MessageHolder.class.getClassLoader()),
                        (LinkedProfile) parcel.readParcelable(MessageHolder.class.getClassLoader()),
                        (ServiceDetails) parcel.readParcelable(MessageHolder.class.getClassLoader()),
                        parcel.readArrayList(MessageHolder.class.getClassLoader()),
                        parcel.readInt() == 0 ? (ZoneId) parcel.readSerializable() : null,
                        (AreaInfo) parcel.readParcelable(MessageHolder.class.getClassLoader()),
                        (DetailRecord) parcel.readParcelable(MessageHolder.class.getClassLoader()));
                return eventHolder;
            case 8:
                // Both strings are optional, and each has its own presence flag.
                PlusCode plusCode = new PlusCode(parcel.readInt() == 0 ? parcel.readString() : null, parcel.readInt() == 0 ? parcel.readString() : null);
                return plusCode;
            case 9:
                // The first string is read without a presence flag. It is followed by six flagged
                // strings, two lists and one more flagged string, in that order.
                DetailRecord detailRecord = new DetailRecord(parcel.readString(), parcel.readInt() == 0 ? parcel.readString() : null, parcel.readInt() == 0 ? parcel.readString() : null, parcel.readInt() == 0 ? parcel.readString() : null, parcel.readInt() == 0 ? parcel.readString() : null, parcel.readInt() == 0 ? parcel.readString() : null, parcel.readInt() == 0 ? parcel.readString() : null, parcel.readArrayList(DetailRecord.class.getClassLoader()), parcel.readArrayList(DetailRecord.class.getClassLoader()), parcel.readInt() == 0 ? parcel.readString() : null);
                return detailRecord;
            case 10:
                BoundsPair boundsPair = new BoundsPair((BoundPoint) parcel.readParcelable(BoundsPair.class.getClassLoader()), (BoundPoint) parcel.readParcelable(BoundsPair.class.getClassLoader()));
                return boundsPair;
            case 11:
                // Locals are filled in declaration order, which is the parcel order. The
                // constructor call then reads the final Uri after textValue, so that read must
                // stay last.
                String readString = parcel.readInt() == 0 ? parcel.readString() : null;
                String readString2 = parcel.readInt() == 0 ? parcel.readString() : null;
                String readString3 = parcel.readInt() == 0 ? parcel.readString() : null;
                String readString4 = parcel.readInt() == 0 ? parcel.readString() : null;
                String readString5 = parcel.readInt() == 0 ? parcel.readString() : null;
                // The double and readString6 carry no presence flag and are always read.
                double readDouble = parcel.readDouble();
                TextContent textContent = (TextContent) parcel.readParcelable(RatedEntry.class.getClassLoader());
                String readString6 = parcel.readString();
                String readString7 = parcel.readInt() == 0 ? parcel.readString() : null;
                Uri uri = (Uri) parcel.readParcelable(RatedEntry.class.getClassLoader());
                TextValue textValue = (TextValue) parcel.readParcelable(RatedEntry.class.getClassLoader());
                RatedEntry ratedEntry = new RatedEntry(readString, readString2, readString3, readString4, readString5, readDouble, textContent, readString6, readString7, uri, textValue, (Uri) parcel.readParcelable(RatedEntry.class.getClassLoader()));
                return ratedEntry;
            case 12:
                // Flagged strings and Uris alternate here: two strings, a Uri, two strings, then a
                // Uri.
                LinkedProfile linkedProfile = new LinkedProfile(parcel.readInt() == 0 ? parcel.readString() : null, parcel.readInt() == 0 ? parcel.readString() : null, (Uri) parcel.readParcelable(LinkedProfile.class.getClassLoader()), parcel.readInt() == 0 ? parcel.readString() : null, parcel.readInt() == 0 ? parcel.readString() : null, (Uri) parcel.readParcelable(LinkedProfile.class.getClassLoader()));
                return linkedProfile;
            case 13:
                // A list followed by a Uri, both resolved with LinkList's class loader.
                LinkList linkList = new LinkList(parcel.readArrayList(LinkList.class.getClassLoader()), (Uri) parcel.readParcelable(LinkList.class.getClassLoader()));
                return linkList;
            case 14:
                // The flag int is compared with 1, so any other stored value, not only 0, yields
                // false.
                FlaggedText flaggedText = new FlaggedText((TextValue) parcel.readParcelable(FlaggedText.class.getClassLoader()), parcel.readInt() == 1);
                return flaggedText;
            case 15:
                // Two strings read without presence flags.
                TextPair textPair = new TextPair(parcel.readString(), parcel.readString());
                return textPair;
            case 16:
                // Three nested parcelables followed by a flag int, where only 1 means true.
                EntryDetail entryDetail = new EntryDetail((TextValue) parcel.readParcelable(EntryDetail.class.getClassLoader()), (ContentKind) parcel.readParcelable(EntryDetail.class.getClassLoader()), (ContentRef) parcel.readParcelable(EntryDetail.class.getClassLoader()), parcel.readInt() == 1);
                return entryDetail;
            case 17:
                String readString8 = parcel.readString();
                // Calling getClass() makes a null name fail with NullPointerException before the
                // lookup. A name that matches no ContentKind constant makes valueOf throw
                // IllegalArgumentException.
                readString8.getClass();
                return ContentKind.valueOf(readString8);
            // Arms 18 through 23 repeat this name-based lookup for their own enum types, so
            // renaming a constant stops parcels that hold the former name from being read.
            case 18:
                String readString9 = parcel.readString();
                readString9.getClass();
                return ModeKind.valueOf(readString9);
            case 19:
                String readString10 = parcel.readString();
                readString10.getClass();
                return OrderKind.valueOf(readString10);
            case 20:
                String readString11 = parcel.readString();
                readString11.getClass();
                return ScheduleType.valueOf(readString11);
            case 21:
                String readString12 = parcel.readString();
                readString12.getClass();
                return AttributeState.valueOf(readString12);
            case 22:
                String readString13 = parcel.readString();
                readString13.getClass();
                return StatusKind.valueOf(readString13);
            case 23:
                String readString14 = parcel.readString();
                readString14.getClass();
                return EntryKind.valueOf(readString14);
            case 24:
                int end24 = ParcelFieldReader.readHeader(parcel);
                boolean z2 = false;
                ByteBlock block = null;
                // Field 1 is a boolean that defaults to false when absent. Field 2 is a byte array
                // copied into a ByteBlock; an absent or null array leaves the block null.
                while (parcel.dataPosition() < end24) {
                    int readInt3 = parcel.readInt();
                    char c2 = (char) readInt3;
                    if (c2 == 1) {
                        z2 = ParcelFieldReader.readBoolean(parcel, readInt3);
                    } else if (c2 != 2) {
                        ParcelFieldReader.skipField(parcel, readInt3);
                    } else {
                        byte[] bytes = ParcelFieldReader.readBytes(parcel, readInt3);
                        block = bytes == null ? null : ByteBlock.copyOf(bytes.length, bytes);
                    }
                }
                ParcelFieldReader.ensureEnd(parcel, end24);
                return new FlaggedBlock(z2, block);
            case 25:
                int end25 = ParcelFieldReader.readHeader(parcel);
                byte[] bytes2 = null;
                byte[] bytes3 = null;
                byte[] bytes4 = null;
                byte[] bytes5 = null;
                byte[] bytes6 = null;
                while (parcel.dataPosition() < end25) {
                    int readInt4 = parcel.readInt();
                    // Field numbers 2 to 6 fill the five arrays in order. Field 1 and any other
                    // number fall to the default branch and are skipped.
                    switch ((char) readInt4) {
                        case 2:
                            bytes2 = ParcelFieldReader.readBytes(parcel, readInt4);
                            break;
                        case 3:
                            bytes3 = ParcelFieldReader.readBytes(parcel, readInt4);
                            break;
                        case 4:
                            bytes4 = ParcelFieldReader.readBytes(parcel, readInt4);
                            break;
                        case 5:
                            bytes5 = ParcelFieldReader.readBytes(parcel, readInt4);
                            break;
                        case 6:
                            bytes6 = ParcelFieldReader.readBytes(parcel, readInt4);
                            break;
                        default:
                            ParcelFieldReader.skipField(parcel, readInt4);
                            break;
                    }
                }
                ParcelFieldReader.ensureEnd(parcel, end25);
                // Arrays whose fields never appeared are passed as null.
                BinaryResponse binaryResponse = new BinaryResponse(bytes2, bytes3, bytes4, bytes5, bytes6);
                return binaryResponse;
            case 26:
                int end26 = ParcelFieldReader.readHeader(parcel);
                Bundle bundle = null;
                Dependency[] dependencyArr = null;
                int code = 0;
                ConfigRecord configRecord = null;
                // Field 1 is a Bundle, field 2 an array built with Dependency.CREATOR, field 3 an
                // int, and field 4 a nested ConfigRecord built with its own CREATOR.
                while (parcel.dataPosition() < end26) {
                    int readInt6 = parcel.readInt();
                    switch ((char) readInt6) {
                        case 1:
                            bundle = ParcelFieldReader.readBundle(parcel, readInt6);
                            break;
                        case 2:
                            dependencyArr = (Dependency[]) ParcelFieldReader.readTypedArray(parcel, readInt6, Dependency.CREATOR);
                            break;
                        case 3:
                            code = ParcelFieldReader.readInt(parcel, readInt6);
                            break;
                        case 4:
                            configRecord = (ConfigRecord) ParcelFieldReader.readParcelable(parcel, readInt6, ConfigRecord.CREATOR);
                            break;
                        default:
                            ParcelFieldReader.skipField(parcel, readInt6);
                            break;
                    }
                }
                ParcelFieldReader.ensureEnd(parcel, end26);
                // The record is built with its no-argument constructor and then filled field by
                // field. If field 3 is absent, code stays 0; absent object fields stay null.
                ServiceRecord serviceRecord = new ServiceRecord();
                serviceRecord.extras = bundle;
                serviceRecord.dependencies = dependencyArr;
                serviceRecord.code = code;
                serviceRecord.config = configRecord;
                return serviceRecord;
            case 27:
                int end27 = ParcelFieldReader.readHeader(parcel);
                byte[] bytes7 = null;
                byte[] bytes8 = null;
                byte[] bytes9 = null;
                String[] strArr2 = null;
                while (parcel.dataPosition() < end27) {
                    int readInt7 = parcel.readInt();
                    char c4 = (char) readInt7;
                    if (c4 == 2) {
                        bytes7 = ParcelFieldReader.readBytes(parcel, readInt7);
                    } else if (c4 == 3) {
                        bytes8 = ParcelFieldReader.readBytes(parcel, readInt7);
                    } else if (c4 == 4) {
                        bytes9 = ParcelFieldReader.readBytes(parcel, readInt7);
                    } else if (c4 != 5) {
                        ParcelFieldReader.skipField(parcel, readInt7);
                    } else {
                        // Field 5 is read by hand. readSize gives the length of the field's
                        // payload, and the current position marks where that payload starts. A
                        // size of 0 means a null array. Otherwise the array is decoded and the
                        // position is set to start plus size, so the next header is read at the
                        // field's end however many bytes createStringArray consumed. For example,
                        // a payload starting at 200 with size 48 resumes reading at 248.
                        int size = ParcelFieldReader.readSize(parcel, readInt7);
                        int dataPosition2 = parcel.dataPosition();
                        if (size == 0) {
                            strArr2 = null;
                        } else {
                            strArr2 = parcel.createStringArray();
                            parcel.setDataPosition(dataPosition2 + size);
                        }
                    }
                }
                ParcelFieldReader.ensureEnd(parcel, end27);
                // The three byte fields and the string array reach the constructor in field-number
                // order, 2 to 5.
                TaggedBinaryResponse taggedBinaryResponse = new TaggedBinaryResponse(bytes7, bytes8, bytes9, strArr2);
                return taggedBinaryResponse;
            case 28:
                int end28 = ParcelFieldReader.readHeader(parcel);
                RootConfig rootConfig = null;
                int[] iArr = null;
                int[] iArr2 = null;
                int i2 = 0;
                boolean z3 = false;
                boolean z4 = false;
                while (parcel.dataPosition() < end28) {
                    int readInt8 = parcel.readInt();
                    // Fields 1 through 6 map to the root config, two booleans, an int array, an
                    // int and a second int array. The constructor takes them in the same
                    // field-number order.
                    switch ((char) readInt8) {
                        case 1:
                            rootConfig = (RootConfig) ParcelFieldReader.readParcelable(parcel, readInt8, RootConfig.CREATOR);
                            break;
                        case 2:
                            z3 = ParcelFieldReader.readBoolean(parcel, readInt8);
                            break;
                        case 3:
                            z4 = ParcelFieldReader.readBoolean(parcel, readInt8);
                            break;
                        case 4:
                            iArr = ParcelFieldReader.readIntArray(parcel, readInt8);
                            break;
                        case 5:
                            i2 = ParcelFieldReader.readInt(parcel, readInt8);
                            break;
                        case 6:
                            iArr2 = ParcelFieldReader.readIntArray(parcel, readInt8);
                            break;
                        default:
                            ParcelFieldReader.skipField(parcel, readInt8);
                            break;
                    }
                }
                ParcelFieldReader.ensureEnd(parcel, end28);
                ConfigRecord configRecord2 = new ConfigRecord(rootConfig, z3, z4, iArr, i2, iArr2);
                return configRecord2;
            default:
                // Every type code without its own arm lands here, including negative bytes, and is
                // decoded as a StatusMessage.
                int endDefault = ParcelFieldReader.readHeader(parcel);
                String str3 = null;
                int i3 = 0;
                int i4 = 0;
                while (parcel.dataPosition() < endDefault) {
                    int readInt9 = parcel.readInt();
                    char c5 = (char) readInt9;
                    // Fields 2 and 4 are ints that default to 0, and field 3 is a string that
                    // defaults to null.
                    if (c5 == 2) {
                        i3 = ParcelFieldReader.readInt(parcel, readInt9);
                    } else if (c5 == 3) {
                        str3 = ParcelFieldReader.readString(parcel, readInt9);
                    } else if (c5 != 4) {
                        ParcelFieldReader.skipField(parcel, readInt9);
                    } else {
                        i4 = ParcelFieldReader.readInt(parcel, readInt9);
                    }
                }
                ParcelFieldReader.ensureEnd(parcel, endDefault);
                // The constructor takes field 2, then field 4, then field 3, so its argument order
                // differs from the field numbering.
                StatusMessage statusMessage = new StatusMessage(i3, i4, str3);
                return statusMessage;
        }
    }

    /**
     * Returns an array typed to the class that the matching createFromParcel arm builds, so both
     * switches must keep the same code-to-class mapping. If they differ, storing a built object
     * into the array throws ArrayStoreException.
     */
    @Override
    public final Object[] newArray(int i) {
        switch (this.type) {
            case 0:
                return new ScheduleInfo[i];
            case 1:
                return new ExtendedOptions[i];
            case 2:
                return new BasicOptions[i];
            case 3:
                return new EntryPair[i];
            case 4:
                return new ImageInfo[i];
            case 5:
                return new StringRecord[i];
            case 6:
                return new BlockPair[i];
            case 7:
                return new EventHolder[i];
            case 8:
                return new PlusCode[i];
            case 9:
                return new DetailRecord[i];
            case 10:
                return new BoundsPair[i];
            case 11:
                return new RatedEntry[i];
            case 12:
                return new LinkedProfile[i];
            case 13:
                return new LinkList[i];
            case 14:
                return new FlaggedText[i];
            case 15:
                return new TextPair[i];
            case 16:
                return new EntryDetail[i];
            case 17:
                return new ContentKind[i];
            case 18:
                return new ModeKind[i];
            case 19:
                return new OrderKind[i];
            case 20:
                return new ScheduleType[i];
            case 21:
                return new AttributeState[i];
            case 22:
                return new StatusKind[i];
            case 23:
                return new EntryKind[i];
            case 24:
                return new FlaggedBlock[i];
            case 25:
                return new BinaryResponse[i];
            case 26:
                return new ServiceRecord[i];
            case 27:
                return new TaggedBinaryResponse[i];
            case 28:
                return new ConfigRecord[i];
            default:
                // Every code without a named case, including negative bytes, gets a StatusMessage
                // array, matching the default arm of createFromParcel.
                return new StatusMessage[i];
        }
    }
}
