/*
 * Wraps a key descriptor for lookup in a registry, taking equality, hashing and text from the
 * descriptor so holders of equal descriptors are interchangeable.
 */
package unnamed;

public final class KeyHolder implements KeyResolver {
    public final KeyDescriptor descriptor;

    public KeyHolder(KeyDescriptor descriptor) {
        // Fails fast with NullPointerException on a null descriptor, which equals, hashCode and
        // toString rely on.
        descriptor.getClass();
        this.descriptor = descriptor;
    }

    @Override
    public final KeyResult resolve(KeyRegistry keyRegistry, KeyOptions options) {
        return keyRegistry.lookup(this.descriptor, options);
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }

        if (!(object instanceof KeyHolder)) {
            return false;
        }

        KeyHolder other = (KeyHolder) object;
        return this.descriptor.equals(other.descriptor);
    }

    @Override
    public final int hashCode() {
        return this.descriptor.hashCode();
    }

    @Override
    public final String toString() {
        return this.descriptor.toString();
    }
}
