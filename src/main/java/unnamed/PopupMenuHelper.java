package unnamed;

import android.content.Context;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;

/**
 * appcompat's PopupMenu as the customer rows build it: a MenuBuilder shown by a MenuPopupHelper.
 * A clicked item goes through TaggedHolder to menuItemClickListener.
 */
public final class PopupMenuHelper {
    public final MenuBuilder menu;
    public final MenuPopupHelper popup;
    public Object menuItemClickListener;

    public PopupMenuHelper(Context context, View anchor, int gravity, int popupStyleAttr, int popupStyleRes) {
        this.menu = new MenuBuilder(context);
        this.menu.setCallback(new TaggedHolder(this, (byte) 0));
        this.popup = new MenuPopupHelper(context, this.menu, anchor, false, popupStyleAttr, popupStyleRes);
        this.popup.setGravity(gravity);
    }
}
