/*
 * LifecycleCallbacks implementation whose start, stop and destroy callbacks all do nothing.
 */
package unnamed;

public final class NoOpListener implements LifecycleCallbacks {
    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void onDestroy() {
    }
}
