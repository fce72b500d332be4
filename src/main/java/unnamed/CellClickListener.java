package unnamed;

import android.view.View;

/** A tap on a value cell of a two-person page: the screen edits that row for that column's person. */
public final class CellClickListener implements View.OnClickListener {
    public final ChartFragment fragment;
    public final int row;
    public final int column;

    public CellClickListener(ChartFragment fragment, int row, int column) {
        this.fragment = fragment;
        this.row = row;
        this.column = column;
    }

    @Override
    public void onClick(View view) {
        fragment.inputs.editField(row, column);
    }
}
