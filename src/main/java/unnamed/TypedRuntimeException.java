/*
 * Base unchecked exception carrying a ChartFragmentBase detail with its message; a null detail
 * fails in the constructor through getClass.
 */
package unnamed;

public abstract class TypedRuntimeException extends RuntimeException {
    public final ChartFragmentBase detail;


    public TypedRuntimeException(ChartFragmentBase detail, String message) {
        super(message);

        detail.getClass();

        this.detail = detail;
    }
}
