/*
 * Collects "key=value" strings in a list; only type 1 prints that list from toString, while any
 * other type falls back to Object's default text.
 */
package unnamed;

import java.util.ArrayList;

public final class KeyValueBuffer {
    public final ArrayList entries;
    public final byte type;

    public KeyValueBuffer(byte type) {
        this.type = type;
        switch (type) {
            default:
                entries = new ArrayList();
                break;
            case 1:
                entries = new ArrayList();
                break;
        }
    }

    public void add(Object value, String key) {
        // The key comes first, then "=", then the value's string form, so add(5, "n") stores
        // "n=5".
        String entry = new StringBuilder(key).append("=").append(value).toString();
        entries.add(entry);
    }

    @Override
    public String toString() {
        switch (type) {
            default:
                return super.toString();

            case 1:
                return entries.toString();

        }
    }
}
