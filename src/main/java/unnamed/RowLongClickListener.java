package unnamed;

import android.view.View;

/** A long press on the first row's value cell: the screen's option 100 (set the time to now). */
public final class RowLongClickListener implements View.OnLongClickListener {
    public final ChartFragment fragment;

    public RowLongClickListener(ChartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onLongClick(View view) {
        fragment.inputs.showOptionDialog(100, 0);
        return true;
    }
}
