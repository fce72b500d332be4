/*
 * Builds at class load a LinkedHashMap from ErrorCode to ErrorCodeValue for twelve codes, from
 * UNKNOWN_ERR through TIMEOUT_ERR. Each ErrorCodeValue is made from a byte tag that it alone
 * interprets. The map is filled from an ErrorEntry array and published in a static field.
 */
package unnamed;

import java.util.LinkedHashMap;

public abstract class ErrorCodeMap {
    public static final LinkedHashMap errorCodeMap;

    static {
        // The array size, the twelve slots filled below and the capacity request must stay in
        // step; adding a code means growing all three.
        ErrorEntry[] entries = new ErrorEntry[12];
        ErrorCodeValue value = new ErrorCodeValue((byte) 26);
        entries[0] = new ErrorEntry(ErrorCode.UNKNOWN_ERR, value);
        ErrorCodeValue value2 = new ErrorCodeValue((byte) 0);
        entries[1] = new ErrorEntry(ErrorCode.ABORT_ERR, value2);
        ErrorCodeValue errorCodeValue3 = new ErrorCodeValue((byte) 16);
        entries[2] = new ErrorEntry(ErrorCode.ATTESTATION_NOT_PRIVATE_ERR, errorCodeValue3);
        ErrorCodeValue value4 = new ErrorCodeValue((byte) 1);
        entries[3] = new ErrorEntry(ErrorCode.CONSTRAINT_ERR, value4);
        ErrorCodeValue value5 = new ErrorCodeValue((byte) 3);
        entries[4] = new ErrorEntry(ErrorCode.DATA_ERR, value5);
        ErrorCodeValue value6 = new ErrorCodeValue((byte) 10);
        entries[5] = new ErrorEntry(ErrorCode.INVALID_STATE_ERR, value6);
        ErrorCodeValue value7 = new ErrorCodeValue((byte) 4);
        entries[6] = new ErrorEntry(ErrorCode.ENCODING_ERR, value7);
        ErrorCodeValue value8 = new ErrorCodeValue((byte) 12);
        entries[7] = new ErrorEntry(ErrorCode.NETWORK_ERR, value8);
        ErrorCodeValue value9 = new ErrorCodeValue((byte) 14);
        entries[8] = new ErrorEntry(ErrorCode.NOT_ALLOWED_ERR, value9);
        ErrorCodeValue value10 = new ErrorCodeValue((byte) 17);
        entries[9] = new ErrorEntry(ErrorCode.NOT_SUPPORTED_ERR, value10);
        ErrorCodeValue value11 = new ErrorCodeValue((byte) 22);
        entries[10] = new ErrorEntry(ErrorCode.SECURITY_ERR, value11);
        ErrorCodeValue value12 = new ErrorCodeValue((byte) 24);
        entries[11] = new ErrorEntry(ErrorCode.TIMEOUT_ERR, value12);
        // mapCapacity(12) supplies the initial capacity from the entry count, and the
        // LinkedHashMap keeps keys in the order in which putAll inserts them.
        LinkedHashMap map = new LinkedHashMap(
                CollectionHelper.mapCapacity(12));
        CollectionHelper.putAll(map, entries);
        // The published map is mutable, so any change made through errorCodeMap is seen by every
        // holder of it.
        errorCodeMap = map;
    }
}
