/*
 * Collects a data URI, flags and extras, then builds a ContentPayload.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;

public interface IntentBuilder {
    void setData(Uri uri);
    ContentPayload build();
    void setFlags(int i);
    void setExtras(Bundle bundle);
}
