/*
 * Value object for a photo URI fetch, holding optional maximum dimensions, photo metadata and an
 * optional cancellation token. equals, hashCode and toString all dereference photoMetadata, so it
 * must be non-null, while the other three fields are handled null-safely.
 */
package unnamed;

import com.google.android.gms.tasks.CancellationToken;

/** A request to fetch the Uri of a given photo. */
public final class FetchResolvedPhotoUriRequest {
  public final Integer maxWidth;
  public final Integer maxHeight;
  public final PlacePhotoMetadata photoMetadata;
  public final CancellationToken cancellationToken;

  public FetchResolvedPhotoUriRequest(
      Integer maxWidth,
      Integer maxHeight,
      PlacePhotoMetadata photoMetadata,
      CancellationToken cancellationToken) {
    this.maxWidth = maxWidth;
    this.maxHeight = maxHeight;
    this.photoMetadata = photoMetadata;
    this.cancellationToken = cancellationToken;
  }

  public final boolean equals(final Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof FetchResolvedPhotoUriRequest) {
      FetchResolvedPhotoUriRequest that = (FetchResolvedPhotoUriRequest) o;
      // Width, height and token compare null-safely, so null matches only null.
      return (this.maxWidth == null ? that.maxWidth == null : this.maxWidth.equals(that.maxWidth))
           && (this.maxHeight == null ? that.maxHeight == null : this.maxHeight.equals(that.maxHeight))
           && this.photoMetadata.equals(that.photoMetadata)
           && (this.cancellationToken == null ? that.cancellationToken == null : this.cancellationToken.equals(that.cancellationToken));
    }
    return false;
  }

  public final int hashCode() {
    // Each step multiplies by 1000003 and then XORs in one field's hash, with null adding 0. With
    // all three nullable fields null the result is (1000003³ ^ metadataHash) × 1000003, wrapping
    // on int overflow.
    int h = 1;
    h *= 1000003;
    h ^= (maxWidth == null) ? 0 : this.maxWidth.hashCode();
    h *= 1000003;
    h ^= (maxHeight == null) ? 0 : this.maxHeight.hashCode();
    h *= 1000003;
    h ^= this.photoMetadata.hashCode();
    h *= 1000003;
    h ^= (cancellationToken == null) ? 0 : this.cancellationToken.hashCode();
    return h;
  }

  public final String toString() {
    String valueOf = this.photoMetadata.toString();
    String valueOf2 = String.valueOf(this.cancellationToken);
    // Presizes the builder: 87 is the length of all fixed labels, separators and braces combined.
    StringBuilder sb = new StringBuilder(valueOf.length() + 87 + valueOf2.length() + String.valueOf(this.maxWidth).length() + String.valueOf(this.maxHeight).length());
    sb.append("FetchResolvedPhotoUriRequest{maxWidth=");
    sb.append(this.maxWidth);
    sb.append(", maxHeight=");
    sb.append(this.maxHeight);
    pk2.y(sb, ", photoMetadata=", valueOf, ", cancellationToken=", valueOf2);
    sb.append('}');
    return sb.toString();
  }
}
