package unnamed;

import android.view.View;

/** A long press on a customer row opens the row's menu. */
public final class LongClickListener implements View.OnLongClickListener {
    public final CustomerViewHolder holder;

    public LongClickListener(CustomerViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final boolean onLongClick(View view) {
        holder.showPopupMenu(view);
        return true;
    }
}
