// Stand-in for Cloud Firestore: a field path, as the account deletion reads a document's field.
package unnamed;

public final class FieldPathRef {
    public final FieldPathSegments segments;

    private FieldPathRef(FieldPathSegments segments) {
        this.segments = segments;
    }

    public static FieldPathRef of(String... names) {
        return new FieldPathRef(new FieldPathSegments(names));
    }
}
