/*
 * Pairs a Class with a yn5 value, both final and set once.
 */
package unnamed;

public final class ClassEntry {
    public final Class cls;
    public final yn5 value;

    public ClassEntry(Class cls, yn5 value) {
        this.value = value;
        this.cls = cls;
    }
}
