/*
 * Source of primitives that are read one per call and may throw IOException.
 */
package unnamed;

import java.io.IOException;

public interface ValueReader
{
    Asn1Primitive read()
        throws IOException;
}
