package unnamed;

import android.view.View;

/** A tap on the value cell of a page's row: the screen opens that row's dialog. */
public final class RowClickListener implements View.OnClickListener {
    public final ChartFragment fragment;
    public final int row;

    public RowClickListener(ChartFragment fragment, int row) {
        this.fragment = fragment;
        this.row = row;
    }

    @Override
    public void onClick(View view) {
        fragment.inputs.showOptionDialog(row, 0);
    }
}
