// Stand-in for Firebase Storage: the builder of a stored file's metadata.
package unnamed;

public final class MetadataBuilder {
    public FileMetadata metadata = new FileMetadata((byte) 0);

    public MetadataBuilder(byte kind) {
    }

    public FileMetadata build() {
        return metadata;
    }
}
