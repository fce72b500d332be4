/*
 * Dialog for choosing a place by typing into an autocomplete field whose suggestions come from
 * every row of the LATLON table in a local database. onCreate reads the mode and heading text that
 * newInstance stored. onViewCreated places the window, loads the suggestions and wires each
 * control to shared handler classes chosen by a byte selector. onStart, which runs after the view
 * exists, sets the window width. A result with request code 1 goes to q31.m together with a
 * handler bound to this fragment.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import bramevik.prophet.astrology.english.R;

public class PlaceSearchDialogFragment extends FragmentBase {

    public AutoCompleteTextView placeEditText;
    public Button selectButton;
    public PlaceSearchListener listener;
    public int selectedLatitude;
    public int mode;
    public String placeholderText;
    public int selectedLongitude;
    /**
     * This is set to true in the only constructor, so onActivityResult matches request code 1.
     */
    public final boolean pickerEnabled;

    /**
     * These defaults equal the fallbacks onCreate uses when an argument key is missing.
     */
    public PlaceSearchDialogFragment() {
        pickerEnabled = true;
        mode = 0;
        placeholderText = "Search place";
    }

    /**
     * Stores i under the empty key and s under "Details"; onCreate reads the same keys, so the two
     * must stay in step.
     */
    public static PlaceSearchDialogFragment newInstance (int i, String s) {
        PlaceSearchDialogFragment fragment = new PlaceSearchDialogFragment();
        Bundle args = new Bundle();
        args.putInt("", i);
        args.putString("Details", s);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 is forwarded; any other code gets just the superclass handling.
        if (requestCode == (pickerEnabled ? 1 : 0)) {
            q31.m(requireActivity(), resultCode, data, new ResultCallbackHandler(this, (byte) 20));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mode = arguments.getInt("", 0);
        placeholderText = arguments.getString("Details", "Search place");
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view;
        view = inflater.inflate(R.layout.place_search_dlg_fragment, container, false);
        return view;
    }

    @Override
    public final void onStart() {
        super.onStart();

        Window window = getDialog().getWindow();
        Point size = new Point();
        WindowManager wm = window.getWindowManager();
        Display display = wm.getDefaultDisplay();
        display.getSize(size);
        // With density 2.0 the margin is 24 px, so a 1080 px wide display gives a 1032 px dialog,
        // 12 dp short of each edge.
        final float scale = getResources().getDisplayMetrics().density;
        int margin12dp = Math.round(12 * scale);
        int width = size.x - margin12dp - margin12dp;
        window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
        // Colour 0 is fully transparent, so only the inflated layout draws a background.
        ColorDrawable d = new ColorDrawable(0);
        window.setBackgroundDrawable(d);

    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Context context=view.getContext();

        // Place the dialog at the top centre of the screen
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.TOP|Gravity.CENTER_HORIZONTAL);
        WindowManager.LayoutParams params = window.getAttributes();
        // Set the y position to 24 dp from the top border of the screen
        float density = getResources().getDisplayMetrics().density;
        int topXValue = Math.round(24 * density);
        // With TOP gravity, y is an offset down from the top edge; at density 2.0 it is 48 px.
        params.y = topXValue;
        // Apply the newly changed values to the window
        window.setAttributes(params);
        DatabaseHelper dbhelper = new DatabaseHelper(getContext());
        // An IOException is only printed, and the query below still runs.
        try {
            dbhelper.prepareDatabase();
        } catch (IOException e) {
            e.printStackTrace();
        }
        TextView tv = (TextView) view.findViewById(R.id.textView);
        tv.setText(placeholderText);
        placeEditText = view.findViewById(R.id.editPlace);
        placeEditText.requestFocus();
        // The field already has focus, so the keyboard opens with the dialog.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        SQLiteDatabase db = dbhelper.getReadableDatabase();
        String selectQuery = "SELECT  * FROM  LATLON";
        Cursor cursor = db.rawQuery(selectQuery, null);
        List<String> LocalSearchDests = new ArrayList<String>();
        if (cursor.moveToFirst()) {
            do {
                // Builds one suggestion per row from columns 1 to 10, skipping column 0; commas in
                // column 1 become spaces, so every comma in the result separates fields, as in
                // name,c2:c3c4,c5:c6c7,c8:c9,c10.
                String str = cursor.getString(1).replace(",", " ") + "," + cursor.getString(2) + ":" + cursor.getString(3) + cursor.getString(4) + "," + cursor.getString(5) + ":" + cursor.getString(6) + cursor.getString(7) + "," + cursor.getString(8) + ":" + cursor.getString(9) + "," + cursor.getString(10);
                LocalSearchDests.add(str);
            } while (cursor.moveToNext());
        }
        // All rows are copied into the list first, so the adapter does not depend on the closed
        // database.
        db.close();
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, R.layout.list_item, LocalSearchDests);
        placeEditText.setAdapter(adapter);

        selectButton = (Button) view.findViewById(R.id.buttonSelect);
        View clearButton = view.findViewById(R.id.buttonClear);
        placeEditText.addTextChangedListener(new TextChangeHandler(this, clearButton, (byte)1));

        // The byte selects which action the shared click handler runs
        clearButton.setOnClickListener(new PlaceDialogClickHandler(this, (byte) 0));

        placeEditText.setOnItemClickListener(new PlaceItemClickHandler(this));

        placeEditText.setOnEditorActionListener(new PlaceEditorActionHandler(this));

        // Selectors 1, 2 and 3 send select, back and cancel through the same handler class that
        // the clear button uses with 0.
        selectButton.setOnClickListener(new PlaceDialogClickHandler(this, (byte) 1));

        view.findViewById(R.id.buttonback).setOnClickListener(new PlaceDialogClickHandler(this, (byte) 2));

        view.findViewById(R.id.buttonCancel).setOnClickListener(new PlaceDialogClickHandler(this, (byte) 3));

        // This button uses a different handler class, which also receives the root view.
        view.findViewById(R.id.googleBtn).setOnClickListener(new ViewClickHandler(this, view, (byte) 1));
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // A window feature must be requested before content is set, so it is done as soon as the
        // dialog is created.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }
}
