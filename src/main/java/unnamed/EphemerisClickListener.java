/*
 * Handles clicks on the Ephemeris screen. Kind 0 asks for the phone-state permission, and any
 * other kind opens the PDF export form. The form is inflated, its checkboxes, licence text and
 * page and colour chips are filled from the activity's preferences, and a ContentsSelector is
 * attached to Select all / Clear all. The actual export happens later, in the SpinnerDialogPopup
 * on the positive button, which receives the form view, the contents group and the "ProphetPref"
 * store.
 */
package unnamed;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import com.google.android.material.chip.Chip;

import bramevik.prophet.astrology.english.DrawerBasicActivity;
import bramevik.prophet.astrology.english.Ephemeris2;
import bramevik.prophet.astrology.english.R;

/**
 * Buttons of the Ephemeris screen. kind 0: OK on the phone-state snackbar asks for the
 * permission; kind 1: the PDF button opens the export form, whose "Create PDF" is handled by
 * SpinnerDialogPopup mode 2.
 */
public final class EphemerisClickListener implements View.OnClickListener {
    public final Ephemeris2 target;
    public final byte kind;

    public EphemerisClickListener(Ephemeris2 target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                // Request code 1 is what the activity's permission result handler gets back.
                PermissionUtils.requestPermissions(target, new String[]{Manifest.permission.READ_PHONE_STATE}, 1);
                break;
            // Every kind other than 0 lands here, not only kind 1.
            default:
                exportEphemeris();
                break;
        }
    }

    /** The form starts from the choices saved by the last export (SpinnerDialogPopup mode 2). */
    private void exportEphemeris() {
        Ephemeris2 activity = target;
        DrawerBasicActivity activity1 = activity.activity;
        // This app-wide named store is not read here; it is passed to SpinnerDialogPopup for the
        // export itself.
        SharedPreferences prophetPref = activity.getSharedPreferences("ProphetPref", Context.MODE_PRIVATE);
        // The form's defaults come from the activity-private preferences. A key that has never
        // been saved turns its box on and its chip to A4 or Colour.
        SharedPreferences preferences = activity.getPreferences(Context.MODE_PRIVATE);

        // No parent is given because the dialog sets the view; the inflater and the dialog use the
        // drawer activity as context, while the preferences come from Ephemeris2.
        @SuppressLint("InflateParams")
        View viewLayout = LayoutInflater.from(activity1).inflate(R.layout.export_ephemeris, null);
        ((CheckBox) viewLayout.findViewById(R.id.cbeAstroTime)).setChecked(preferences.getBoolean("eAstroTime", true));
        ((CheckBox) viewLayout.findViewById(R.id.cbeAstroDay)).setChecked(preferences.getBoolean("eAstroDay", true));
        ((CheckBox) viewLayout.findViewById(R.id.cbePlntPos)).setChecked(preferences.getBoolean("ePlntPos", true));
        ((CheckBox) viewLayout.findViewById(R.id.cbeRasi)).setChecked(preferences.getBoolean("eRasi", true));
        ((CheckBox) viewLayout.findViewById(R.id.cbeEphemeris)).setChecked(preferences.getBoolean("eEphemeris", true));
        ((CheckBox) viewLayout.findViewById(R.id.cbePrasanaSpudas)).setChecked(preferences.getBoolean("ePrasanaSpudas", true));
        ((CheckBox) viewLayout.findViewById(R.id.cbeKalahora)).setChecked(preferences.getBoolean("eKalahora", true));
        ((CheckBox) viewLayout.findViewById(R.id.cbeDethedfects)).setChecked(preferences.getBoolean("eDethDefects", true));
        ((CheckBox) viewLayout.findViewById(R.id.cbeMuhoortha)).setChecked(preferences.getBoolean("eMuhoortha", true));
        ((EditText) viewLayout.findViewById(R.id.editTextLicencedToe)).setText(preferences.getString("LicencedTo", "Licenced To"));
        ((Chip) viewLayout.findViewById(preferences.getBoolean("EphPageA4", true) ? R.id.chipA4 : R.id.chipA5)).setChecked(true);
        ((Chip) viewLayout.findViewById(preferences.getBoolean("PdfColour", true) ? R.id.chipColour : R.id.chipBW)).setChecked(true);

        ViewGroup contentsFrameLayout = viewLayout.findViewById(R.id.groupContents);
        // A single handler serves both buttons and acts on the checkboxes inside groupContents.
        ContentsSelector handle = new ContentsSelector(contentsFrameLayout, (byte) 1);
        viewLayout.findViewById(R.id.btnSelectAll).setOnClickListener(handle);
        viewLayout.findViewById(R.id.btnClearAll).setOnClickListener(handle);

        // The subtitle is the first place part. Cancel has no listener, so it only closes the form
        // and saves nothing.
        new AlertDialog.Builder(activity1)
                .setCustomTitle(DialogHelper.customTitle(activity1, "Ephemeris PDF", activity.placeParts[0]))
                .setView(viewLayout)
                .setPositiveButton("Create PDF", new SpinnerDialogPopup(activity, viewLayout, contentsFrameLayout, prophetPref, (byte) 2))
                .setIcon(R.drawable.ic_pdf_color)
                .setNegativeButton("Cancel", null)
                .create()
                .show();
    }
}
