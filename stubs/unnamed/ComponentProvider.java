// Stand-in for Play in-app update: the provider the update component hands its manager out by.
package unnamed;

public interface ComponentProvider {
    Object get();
}
