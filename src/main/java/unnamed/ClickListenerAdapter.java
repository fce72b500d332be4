package unnamed;

import android.view.View;

/** Clicks on a customer row: 0 the row and 3 the photo open the editor, 1 selects, 2 the menu. */
public final class ClickListenerAdapter implements View.OnClickListener {
    public final byte kind;
    public final CustomerViewHolder holder;

    public ClickListenerAdapter(CustomerViewHolder holder, byte kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 1:
                holder.selectCustomer();
                return;
            case 2:
                holder.showPopupMenu(view);
                return;
            default:
                holder.openEditor();
        }
    }
}
