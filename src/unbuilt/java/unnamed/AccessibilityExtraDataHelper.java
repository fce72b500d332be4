/*
 * Accessibility provider adapter that passes a NodeInfoSource to its parent and ignores requests
 * for extra node data.
 */
package unnamed;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;

public final class AccessibilityExtraDataHelper extends AccessibilityProviderAdapter {
    // Intentionally adds no extra data.
    @Override
    public final void addExtraDataToAccessibilityNodeInfo(int virtualViewId, AccessibilityNodeInfo info, String extraDataKey, Bundle arguments) {
    }

    public AccessibilityExtraDataHelper(NodeInfoSource accessibilityProvider) {
        super(accessibilityProvider);
    }
}
