/*
 * Holds a read-only list of supported HttpProtocol values containing only HTTP_2; any attempt to
 * modify it throws UnsupportedOperationException.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public abstract class ProtocolConstants {
    public static final List supportedProtocols = Collections.unmodifiableList(Arrays.asList(new HttpProtocol[]{HttpProtocol.HTTP_2}));
}
