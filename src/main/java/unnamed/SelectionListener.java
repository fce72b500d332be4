package unnamed;

import android.view.View;
import android.widget.AdapterView;

/** The gender spinner of a page: hands the chosen gender to the screen. */
public final class SelectionListener implements AdapterView.OnItemSelectedListener {
    public final ChartFragment fragment;
    public final byte kind;

    public SelectionListener(ChartFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        fragment.inputs.setGender(ChartFragment.GENDER_NAMES[position]);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
