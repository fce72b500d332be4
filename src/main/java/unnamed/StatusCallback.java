/*
 * Single-method callback through which a Play services call delivers its Status.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

public interface StatusCallback {
    void onResult(Status status);
}
