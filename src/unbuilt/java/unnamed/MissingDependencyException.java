/*
 * Unsupported-operation error carrying the qm0 that was absent.
 */
package unnamed;

public final class MissingDependencyException extends UnsupportedOperationException {
    public final qm0 dependency;

    public MissingDependencyException(qm0 dependency) {
        this.dependency = dependency;
    }


    @Override
    public final String getMessage() {
        // Built on each call from the qm0's string form, so a null dependency gives "Missing
        // null".
        return "Missing " + this.dependency;
    }
}
