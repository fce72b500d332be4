/*
 * Declares access to a key, its hash, and a self-copy.
 */
package unnamed;

public interface KeyHolder {
    KeyHolder copy();

    int getHash();

    Object getKey();
}
