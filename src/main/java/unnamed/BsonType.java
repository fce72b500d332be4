/*
 * Enumerates twelve BSON-related value kinds, with ordinals following declaration order from
 * REGEX.
 */
package unnamed;

public enum BsonType {
    REGEX,
    BSON_OBJECT_ID,
    INT32,
    DECIMAL128,
    BSON_TIMESTAMP,
    BSON_BINARY,
    MIN_KEY,
    MAX_KEY,
    INTERNAL_MAX,
    VECTOR,
    SERVER_TIMESTAMP,
    REGULAR_MAP;

    private BsonType() {
    }

}
