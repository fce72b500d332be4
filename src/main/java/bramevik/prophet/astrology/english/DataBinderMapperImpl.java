/*
 * Maps three layout resources to their binding classes for the data-binding framework.
 * sparseLayoutIds turns a resource id into a local constant. b then builds a binding only when the
 * view's tag exactly matches that layout's "layout/..._0" string. a names the library mapper to
 * consult as a dependency. c, the variant for multiple root views, returns null for every input.
 */
package bramevik.prophet.astrology.english;

import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import unnamed.DataBinding;
import unnamed.FragmentMakePurchaseBinding;
import unnamed.InventoryHeaderBinding;
import unnamed.InventoryItemBinding;
import unnamed.Log2;
import unnamed.w40;

public class DataBinderMapperImpl extends w40 {
  private static final int LAYOUT_FRAGMENTMAKEPURCHASE = 1;

  private static final int LAYOUT_INVENTORYHEADER = 2;

  private static final int LAYOUT_INVENTORYITEM = 3;

  /**
   * The constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * the layout is not handled here.
   */
  public static final SparseIntArray sparseLayoutIds = new SparseIntArray(3);

  static {
    sparseLayoutIds.put(R.layout.fragment_make_purchase, LAYOUT_FRAGMENTMAKEPURCHASE);
    sparseLayoutIds.put(R.layout.inventory_header, LAYOUT_INVENTORYHEADER);
    sparseLayoutIds.put(R.layout.inventory_item, LAYOUT_INVENTORYITEM);
  }

  @Override
  public final List<w40> a() {
    ArrayList<w40> result = new ArrayList<w40>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final DataBinding b(View view, int layoutId) {
    int localizedLayoutId = sparseLayoutIds.get(layoutId);
    // A layout id that is not in the map falls straight through to return null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        Log2.warn("view must have a tag");
      } else {
        switch(localizedLayoutId) {
          case  LAYOUT_FRAGMENTMAKEPURCHASE: {
            // Only an exact tag match builds the binding. A mismatch is logged and the break leads
            // to the null return.
            if ("layout/fragment_make_purchase_0".equals(tag)) {
              return new FragmentMakePurchaseBinding(view);
            }
            Log2.invalidTag(tag,"The tag for fragment_make_purchase is invalid. Received: ");
          }
          break;
          case  LAYOUT_INVENTORYHEADER: {
            if ("layout/inventory_header_0".equals(tag)) {
              return new InventoryHeaderBinding(view);
            }
            Log2.invalidTag(tag,"The tag for inventory_header is invalid. Received: ");
          }
          break;
          case  LAYOUT_INVENTORYITEM: {
            if ("layout/inventory_item_0".equals(tag)) {
              return new InventoryItemBinding(view);
            }
            Log2.invalidTag(tag,"The tag for inventory_item is invalid. Received: ");
          }
          break;
        }
      }
    }
    return null;
  }

  @Override
  public final DataBinding c(View[] views, int layoutId) {
    // An empty array returns null. Otherwise only the first view's tag is checked, a warning is
    // logged if it is missing, and null is still returned.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = sparseLayoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        Log2.warn("view must have a tag");
      }
    }
    return null;
  }
}
