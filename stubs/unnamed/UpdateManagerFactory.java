// Stand-in for Play in-app update: the update manager factory's shared component (MainMenu builds
// it under this class's lock).
package unnamed;

public final class UpdateManagerFactory {
    public static UpdateComponent component;

    private UpdateManagerFactory() {
    }
}
