// Stand-in for Firebase Storage: a metadata value that was set (the upload's content type; the
// local store keeps no metadata).
package unnamed;

public final class ValueHolder {
    private ValueHolder() {
    }

    public static ValueHolder of(Object value) {
        return new ValueHolder();
    }
}
