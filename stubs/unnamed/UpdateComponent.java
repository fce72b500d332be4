// Stand-in for Play in-app update: the component holding the provider of the update manager.
package unnamed;

public final class UpdateComponent {
    public final Object provider;

    public UpdateComponent(ContextModule module) {
        AppUpdater updater = new AppUpdater(new UpdateService(), module.context);
        provider = (ComponentProvider) () -> updater;
    }
}
