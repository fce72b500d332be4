/*
 * Declares one getter that reports an implementor's size as an int.
 */
package unnamed;

public abstract interface Sized {
    public abstract int getSize();
}
