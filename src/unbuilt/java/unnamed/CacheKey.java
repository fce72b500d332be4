/*
 * Immutable map key pairing a ComponentKey with a boolean; two keys are equal only when both parts
 * are equal.
 */
package unnamed;

public final class CacheKey {
    public final ComponentKey part;
    public final boolean flag;

    public CacheKey(ComponentKey part, boolean flag) {
        this.part = part;
        this.flag = flag;
    }

    public final boolean equals(Object obj) {
        boolean result = true;
        if (!(obj instanceof CacheKey)) {
            return false;
        }
        CacheKey key = (CacheKey) obj;
        if (!key.part.equals(this.part)) {
            return false;
        }
        if (key.flag != this.flag) {
            result = false;
        }
        return result;
    }

    public final int hashCode() {
        // Multiplies the part's hash, xored with 1000003, by 1000003 with int overflow, then xors
        // in the flag's Boolean hash, which is 1231 for true and 1237 for false.
        return Boolean.valueOf(this.flag).hashCode() ^ ((this.part.hashCode() ^ 1000003) * 1000003);
    }
}
