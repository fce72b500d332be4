// Stand-in for Cloud Firestore: a field path (FieldPath.of), as the message screen orders by it.
package unnamed;

public final class FieldPathFactory {
    public final FieldPathSegments segments;

    private FieldPathFactory(FieldPathSegments segments) {
        this.segments = segments;
    }

    public static FieldPathFactory of(String... names) {
        return new FieldPathFactory(new FieldPathSegments(names));
    }
}
