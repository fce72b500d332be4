// Stand-in for the Google place picker / autocomplete screen: a search box over the shipped place
// list; tapping a place returns it (RESULT_OK, the place in the extras), Back cancels.
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Filters the shipped place list on every edit rather than querying Google, and shown and the
 * adapter rows stay index-aligned so a tap returns the matching place.
 */
public class PlacePickerActivity extends Activity {
    private final List<EventHolder> shown = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Search place");
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        EditText search = new EditText(this);
        search.setHint("Search place");
        search.setSingleLine(true);
        ListView list = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            setResult(RESULT_OK, shown.get(position).toIntent());
            finish();
        });
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                show(s.toString());
            }
        });
        layout.addView(search, new LinearLayout.LayoutParams(-1, -2));
        layout.addView(list, new LinearLayout.LayoutParams(-1, 0, 1f));
        setContentView(layout);
        // Set before any tap so that Back gives a cancel.
        setResult(RESULT_CANCELED);
        show("");
    }

    private void show(String text) {
        shown.clear();
        shown.addAll(PlaceCatalog.search(text));
        adapter.clear();
        for (EventHolder place : shown) {
            adapter.add(place.place + ", " + place.address);
        }
    }
}
