// Stand-in for Play in-app update: the component holding the provider of the update manager.
package unnamed;

public final class UpdateComponent {
    public final Object provider;
    private AppUpdater updater;

    public UpdateComponent(ContextModule module) {
        provider = (ComponentProvider) () -> {
            synchronized (this) {
                if (updater == null) {
                    updater = new AppUpdater(new UpdateService(), module.context);
                }
                return updater;
            }
        };
    }
}
