package unnamed;

import android.view.View;
import android.widget.TextView;

import bramevik.prophet.astrology.english.R;

/** The binding of layout inventory_header: a heading row of the subscription list. */
public final class InventoryHeaderBinding extends DataBinding {
    public final TextView title;
    public final TextView subtitle;
    public final TextView note;
    public InventoryActions handler;

    public InventoryHeaderBinding(View root) {
        super(root);
        title = root.findViewById(R.id.title);
        subtitle = root.findViewById(R.id.subtitle);
        note = root.findViewById(R.id.note);
    }

    public final void setHandler(InventoryActions handler) {
        this.handler = handler;
    }

    /** The header's texts are set directly; nothing else is bound. */
    @Override
    public final void applyBindings() {
        dirtyFlags = 0;
    }
}
