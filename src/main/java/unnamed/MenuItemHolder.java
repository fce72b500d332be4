package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of one main-menu row. */
public final class MenuItemHolder {
    public TextView name;
    public TextView cityState;
    public ImageView photo;
    public TextView badge;
}
