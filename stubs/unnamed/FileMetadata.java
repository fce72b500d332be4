// Stand-in for Firebase Storage: a stored file's metadata (its content type).
package unnamed;

public final class FileMetadata {
    public ValueHolder contentType;

    public FileMetadata(byte kind) {
    }
}
