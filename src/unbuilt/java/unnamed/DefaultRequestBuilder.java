/*
 * Marks the builder as built, then returns s21.i applied to its elements and count.
 */
package unnamed;

public final class DefaultRequestBuilder extends BuilderBase {
    public DefaultRequestBuilder(int i) {
        super(i);
    }

    public final BuiltList buildMessage() {
        this.built = true;
        return s21.i(this.elements, this.count);
    }
}
