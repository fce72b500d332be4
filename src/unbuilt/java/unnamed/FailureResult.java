/*
 * Holds the Throwable behind a failed future and rejects null through getClass(); FAILURE is one
 * shared instance built at class load.
 */
package unnamed;

public final class FailureResult {
    public static final FailureResult FAILURE;
    public final Throwable cause;

    static {
        Throwable failure = new FailureThrowable("Failure occurred while trying to finish a future.", (byte) 1);
        FAILURE = new FailureResult(failure);
    }

    public FailureResult(Throwable cause) {
        cause.getClass();
        this.cause = cause;
    }
}
