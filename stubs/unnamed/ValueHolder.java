// Stand-in for Firebase Storage: a metadata value that was set.
package unnamed;

public final class ValueHolder {
    public final Object value;

    private ValueHolder(Object value) {
        this.value = value;
    }

    public static ValueHolder of(Object value) {
        return new ValueHolder(value);
    }
}
