/*
 * Exposes one shared ProviderImpl through INSTANCE, wrapped in a LazyHolder that the constructor
 * builds with an already created provider. get casts the holder's value back to ProviderImpl.
 */
package unnamed;

public final class SingletonProviderHolder implements Provider3 {
    public static final SingletonProviderHolder INSTANCE = new SingletonProviderHolder();
    public final LazyHolder provider;

    public SingletonProviderHolder() {
        ProviderImpl provider = new ProviderImpl();
        this.provider = new LazyHolder(provider);
    }
    @Override
    public final Object get() {
        return (ProviderImpl) provider.value;
    }
}
