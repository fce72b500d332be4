/*
 * Wraps a platform AccessibilityNodeInfo.CollectionItemInfo, held as a plain Object. obtain builds
 * it from row, column, span, heading and selected values, and unwrap hands it back unchanged.
 */
package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

public final class CollectionItemInfoCompat implements CompatInfo {
  public final Object info;

  public CollectionItemInfoCompat(Object obj) {
    info = obj;
  }

  public static CollectionItemInfoCompat obtain( int rowIndex, int rowSpan, int columnIndex, int columnSpan, boolean heading, boolean selected) {

      return new CollectionItemInfoCompat(AccessibilityNodeInfo.CollectionItemInfo.obtain(rowIndex, rowSpan, columnIndex, columnSpan, heading, selected));
  }

  @Override
  public Object unwrap() {
    return info;
  }

}
