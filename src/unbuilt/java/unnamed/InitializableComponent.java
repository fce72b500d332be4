/*
 * A component that counts its creation on the host and allows a single initialization, running the
 * onInitialize hook before marking itself initialized.
 */
package unnamed;

public abstract class InitializableComponent extends BaseComponent {
    public boolean initialized;

    public InitializableComponent(ComponentHost componentHost) {
        super(componentHost);
        ++host.createdCount;
    }

    public final void checkInitialized() {
        if (!initialized) {
            Logger2.illegalState("Not initialized");
        }
    }

    public final void initialize() {
        if (!initialized) {
            // If the hook throws, the flag and the count stay unchanged, so initialize can be
            // called again.
            onInitialize();
            ++host.initializedCount;
            initialized = true;
        } else {
            Logger2.illegalState("Can't initialize twice");
        }
    }

    public void onInitialize() {
    }
}
