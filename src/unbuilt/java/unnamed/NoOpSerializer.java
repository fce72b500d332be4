package unnamed;

public final class NoOpSerializer implements Serializer {
    /**
     * This constructor always throws; usable instances come only from the int constructor.
     */
    private NoOpSerializer() {
        throw null;
    }

    @Override // unnamed.Serializer
    public final void writeFields(Object obj) {
        // Only checks that obj is a non-null KeyRegistry.
        ((KeyRegistry) obj).getClass();
    }

    public NoOpSerializer(int i) {
    }

    /**
     * Writes nothing; the cast fails unless obj is a KeyRegistry.
     */
    @Override // unnamed.Serializer
    public final void write(Object obj) {
        ((KeyRegistry) obj).getClass();
    }
}
