/*
 * Value object holding an AES-GCM-SIV key size in bytes and an output variant; instances are
 * compared and hashed by both fields.
 */
package unnamed;

import java.util.Objects;

public final class AesGcmSivParameters extends ParametersBase {
    public final int keySize;
    public final VariantType variant;

    public AesGcmSivParameters(int keySizeBytes, VariantType variant) {
        this.keySize = keySizeBytes;
        this.variant = variant;
    }

    @Override
    public final boolean hasVariant() {
        // Any variant other than VariantType.NONE counts as having one.
        return this.variant != VariantType.NONE;
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof AesGcmSivParameters)) {
            return false;
        }
        AesGcmSivParameters parameters = (AesGcmSivParameters) obj;
        boolean same = parameters.keySize == this.keySize && parameters.variant == this.variant;
        return same;
    }

    public final int hashCode() {
        // Mixes the class object into the hash along with both fields, consistent with equals,
        // which accepts only AesGcmSivParameters.
        return Objects.hash(AesGcmSivParameters.class, this.keySize, this.variant);
    }

    public final String toString() {
        return ArrayUtils.appendAndBuild(this.keySize, "-byte key)", ArrayUtils.newBuilder("AesGcmSiv Parameters (variant: ", String.valueOf(this.variant), ", "));
    }
}
