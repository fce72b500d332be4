/*
 * Adapts the platform accessibility node provider to a DelegateHolder, answering node lookups,
 * focus lookups and actions for virtual views by asking the holder.
 */
package unnamed;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import java.util.List;

public class AccessibilityProviderAdapter extends AccessibilityNodeProvider {
    public final DelegateHolder host;

    public AccessibilityProviderAdapter(DelegateHolder delegateHolder) {
        this.host = delegateHolder;
    }

    @Override
    public final AccessibilityNodeInfo createAccessibilityNodeInfo(int i) {
        // When the holder has no entry for the virtual view id, the result is null, which the
        // framework reads as no such node.
        ActionNames findTab = this.host.findTab(i);
        if (findTab == null) {
            return null;
        }
        return findTab.nodeInfo;
    }

    @Override
    public final List findAccessibilityNodeInfosByText(String str, int i) {
        return null;
    }

    @Override
    public final AccessibilityNodeInfo findFocus(int i) {
        ActionNames findSecondaryTab = this.host.findSecondaryTab(i);
        if (findSecondaryTab == null) {
            return null;
        }
        return findSecondaryTab.nodeInfo;
    }

    @Override
    public final boolean performAction(int i, int i2, Bundle bundle) {
        // The virtual view id, action id and argument bundle go to the holder unchanged, and its
        // boolean result is returned as is.
        return this.host.handleResult(i, i2, bundle);
    }
}
