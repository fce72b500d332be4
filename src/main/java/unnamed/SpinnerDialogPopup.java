/*
 * Turns the Save press on one of three report-option forms into a PDF export, choosing the form by
 * mode: 1 is compatibility, 2 is ephemeris, and any other value is horoscope. Each branch reads
 * the form's fields into a fresh settings object and writes the same values to the activity's
 * private preferences. It then requires at least one ticked item in the adapter group and a
 * non-empty name. Only when both checks pass does it show an indeterminate progress dialog and
 * start a PdfExportJob on a new thread, with this listener, the settings, the dialog and a job
 * code.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import com.google.android.material.chip.Chip;

import bramevik.prophet.astrology.english.CompatibilityActivity2;
import bramevik.prophet.astrology.english.DrawerBasicActivity;
import bramevik.prophet.astrology.english.Ephemeris2;
import bramevik.prophet.astrology.english.HoroscopeActivity2;
import bramevik.prophet.astrology.english.R;

/**
 * The Save button listener of three report forms. Which form depends on mode: spinner is the
 * activity, dialog the form View, adapter a ViewGroup of CheckBoxes, prompt the SharedPreferences.
 */
public final class SpinnerDialogPopup implements DialogInterface.OnClickListener {
   /**
    * Fixed at construction; onClick switches on it, so 1 and 2 pick their forms and every other
    * value falls through to the horoscope branch.
    */
   public final byte mode;
   public Object adapter;
   public KeyEvent.Callback dialog;
   public Object prompt;
   public final KeyEvent.Callback spinner;

   /**
    * The casts in onClick rely on the arguments matching the mode: the activity must be a
    * CompatibilityActivity2 for 1, an Ephemeris2 for 2, and otherwise a HoroscopeActivity2, or the
    * first click throws ClassCastException.
    */
   public SpinnerDialogPopup(DrawerBasicActivity activity, View dialog, ViewGroup v, SharedPreferences shp, byte mode) {
      this.mode = mode;
      this.spinner =  activity;
      this.dialog = dialog;
      this.adapter = v;
      this.prompt = shp;
   }

   /**
    * The dialog and which arguments are ignored; all input comes from the stored form view, so the
    * result is the same for any button this listener is attached to.
    */
   @Override
   public final void onClick(DialogInterface dialog, int which) {
      byte mode = this.mode;
      switch (mode) {
         case 1 :
            ViewGroup v = (ViewGroup) this.adapter;
            CompatibilityActivity2 activity = (CompatibilityActivity2) this.spinner;
            // Toasts and the progress dialog are shown on the activity's activity field, not on
            // the activity itself.
            DrawerBasicActivity t = activity.activity;
            View vd = (View) this.dialog;
            boolean chk = false;
            boolean line = CompatibilityActivity2.isAuthorised;
            // colour starts true, but the chip state read below always replaces it.
            BirthDetails bd = new BirthDetails();
            bd.colour = true;
            bd.fmName = ((EditText) vd.findViewById(R.id.editTextFmName)).getText().toString();
            bd.mlName = ((EditText) vd.findViewById(R.id.editTextMlName)).getText().toString();
            // Activity.getPreferences opens one private file per activity class, so each form
            // keeps its own LicencedTo and PdfColour values even though the three forms share
            // those key names.
            SharedPreferences.Editor editor = activity.getPreferences(Context.MODE_PRIVATE).edit();
            bd.faceMatch = ((CheckBox) vd.findViewById(R.id.cbFaceMatch)).isChecked();
            editor.putBoolean("FaceMatch", bd.faceMatch);
            bd.starMatch = ((CheckBox) vd.findViewById(R.id.cbStarMatch)).isChecked();
            editor.putBoolean("StarMatch", bd.starMatch);
            bd.papaMatch = ((CheckBox) vd.findViewById(R.id.cbPapaMatch)).isChecked();
            editor.putBoolean("PapaMatch", bd.papaMatch);
            bd.dasaMatch = ((CheckBox) vd.findViewById(R.id.cbDasaMatch)).isChecked();
            editor.putBoolean("DasaMatch", bd.dasaMatch);
            bd.finalMatch = ((CheckBox) vd.findViewById(R.id.cbFinalMatch)).isChecked();
            editor.putBoolean("FinalMatch", bd.finalMatch);
            bd.licencedTo = ((EditText) vd.findViewById(R.id.editTextLicencedTo)).getText().toString();
            editor.putString("LicencedTo", bd.licencedTo);
            bd.colour = ((Chip) vd.findViewById(R.id.chipColour)).isChecked();
            editor.putBoolean("PdfColour", bd.colour);

            // Saved before validation, so the choices persist even when a toast then refuses the
            // save. commit writes synchronously on this UI thread, and its boolean result is not
            // checked.
            editor.commit();
            int i = 0;
            // ORs the state of every child, so chk is true if any one is ticked. Every child must
            // be a CheckBox, and an empty group leaves chk false, which gives the first toast.
            while(i < v.getChildCount()) {
               chk |= ((CheckBox) v.getChildAt(i)).isChecked();
               ++i;
            }

            // The item check comes before the name check, so with nothing ticked and an empty name
            // only the item toast appears.
            if (!chk) {
               Toast.makeText(t, "Select at least one item", Toast.LENGTH_LONG).show();
            } else if (bd.fmName.length() < 1) {
               Toast.makeText(t, "Name should not be empty...", Toast.LENGTH_LONG).show();
            } else {
               // Indeterminate and with an empty title. The dialog is handed to the job, and
               // nothing in this method dismisses it.
               ProgressDialog progressDialog = ProgressDialog.show(t, "", "Saving Compatiblity report...   \nPlease wait ...", true);
               (new Thread(new PdfExportJob(this, bd, progressDialog,(byte) 0))).start();
            }
            break;
         case 2 :
            ViewGroup v1 = (ViewGroup) this.adapter;
            Ephemeris2 activity1 = (Ephemeris2) this.spinner;
            DrawerBasicActivity t1 = activity1.activity;
            View vd1 = (View) this.dialog;
            boolean chk1 = false;
            boolean line1 = Ephemeris2.isAuthorised;
            // The fields assigned below replace any value the constructor gave them.
            ChartSettings ch = new ChartSettings(0);
            ch.colour = true;
            ch.name = ((EditText) vd1.findViewById(R.id.editReportName)).getText().toString();
            // Keys here carry an e prefix, except EphPageA4, PdfColour and LicencedTo.
            SharedPreferences.Editor editor1 = activity1.getPreferences(Context.MODE_PRIVATE).edit();
            ch.astroTime = ((CheckBox) vd1.findViewById(R.id.cbeAstroTime)).isChecked();
            editor1.putBoolean("eAstroTime", ch.astroTime);
            ch.astroDay = ((CheckBox) vd1.findViewById(R.id.cbeAstroDay)).isChecked();
            editor1.putBoolean("eAstroDay", ch.astroDay);
            ch.plntPos = ((CheckBox) vd1.findViewById(R.id.cbePlntPos)).isChecked();
            editor1.putBoolean("ePlntPos", ch.plntPos);
            ch.rasi = ((CheckBox) vd1.findViewById(R.id.cbeRasi)).isChecked();
            editor1.putBoolean("eRasi", ch.rasi);
            ch.ephemeris = ((CheckBox) vd1.findViewById(R.id.cbeEphemeris)).isChecked();
            editor1.putBoolean("eEphemeris", ch.ephemeris);
            ch.prasanaSpudas = ((CheckBox) vd1.findViewById(R.id.cbePrasanaSpudas)).isChecked();
            editor1.putBoolean("ePrasanaSpudas", ch.prasanaSpudas);
            ch.kalahora = ((CheckBox) vd1.findViewById(R.id.cbeKalahora)).isChecked();
            editor1.putBoolean("eKalahora", ch.kalahora);
            ch.dethDefects = ((CheckBox) vd1.findViewById(R.id.cbeDethedfects)).isChecked();
            editor1.putBoolean("eDethDefects", ch.dethDefects);
            ch.muhoortha = ((CheckBox) vd1.findViewById(R.id.cbeMuhoortha)).isChecked();
            editor1.putBoolean("eMuhoortha", ch.muhoortha);
            ch.pageA4 = ((Chip) vd1.findViewById(R.id.chipA4)).isChecked();
            editor1.putBoolean("EphPageA4", ch.pageA4);
            ch.colour = ((Chip) vd1.findViewById(R.id.chipColour)).isChecked();
            editor1.putBoolean("PdfColour", ch.colour);
            ch.licencedTo = ((EditText) vd1.findViewById(R.id.editTextLicencedToe)).getText().toString();
            editor1.putString("LicencedTo", ch.licencedTo);
            editor1.commit();
            // Prasana spudas are always included in the report, whatever was saved
            ch.prasanaSpudas = true;
            int i1 = 0;

            // Same any-ticked scan as mode 1, over v1.
            while(i1 < v1.getChildCount()) {
               chk1 |= ((CheckBox) v1.getChildAt(i1)).isChecked();
               ++i1;
            }

            // Same two checks in the same order as mode 1, with ch.name as the required field.
            if (!chk1) {
               Toast.makeText(t1, "Select at least one item", Toast.LENGTH_LONG).show();
            } else if (ch.name.length() < 1) {
               Toast.makeText(t1, "Report Name should not be empty...", Toast.LENGTH_LONG).show();
            } else {
               // This form passes job code 2; the compatibility form passes 0 and the horoscope
               // form 4.
               ProgressDialog pd = ProgressDialog.show(t1, "", "Saving Ephemeris ...\nPlease wait ...", true);
               (new Thread(new PdfExportJob(this, ch, pd, (byte) 2))).start();
            }
            break;
         default :
            // Reached for mode 3 and for any mode other than 1 or 2.
            ViewGroup v2 = (ViewGroup) this.adapter;
            HoroscopeActivity2 activity2 = (HoroscopeActivity2) this.spinner;
            DrawerBasicActivity t2 = activity2.activity;
            View vd2 = (View) this.dialog;
            boolean chk2 = false;
            boolean line2 = HoroscopeActivity2.isAuthorised;
            HoroscopeSettings hs = new HoroscopeSettings();
            hs.colour = true;
            hs.name = ((EditText) vd2.findViewById(R.id.editTextName)).getText().toString();
            // String.join puts commas between the place entries, so {"A", "B"} gives "A,B".
            // placeDetails must not be null, or join throws NullPointerException.
            hs.details = String.join(",", activity2.placeDetails);
            // Name and details are not stored. Only the checkboxes, the two chips and the licence
            // text are saved, as twenty-one keys.
            SharedPreferences.Editor editor2 = activity2.getPreferences(Context.MODE_PRIVATE).edit();
            hs.cover = ((CheckBox) vd2.findViewById(R.id.cbCover)).isChecked();
            editor2.putBoolean("Cover", hs.cover);
            hs.face = ((CheckBox) vd2.findViewById(R.id.cbFace)).isChecked();
            editor2.putBoolean("Face", hs.face);
            hs.rasi = ((CheckBox) vd2.findViewById(R.id.cbRasi)).isChecked();
            editor2.putBoolean("Rasi", hs.rasi);
            hs.plntPos = ((CheckBox) vd2.findViewById(R.id.cbPlntPos)).isChecked();
            editor2.putBoolean("PlntPos", hs.plntPos);
            hs.otherCharts = ((CheckBox) vd2.findViewById(R.id.cbOtherCharts)).isChecked();
            editor2.putBoolean("OtherCharts", hs.otherCharts);
            hs.bhavaPos = ((CheckBox) vd2.findViewById(R.id.cbBhvPos)).isChecked();
            editor2.putBoolean("BhavaPos", hs.bhavaPos);
            hs.bhvaCharts = ((CheckBox) vd2.findViewById(R.id.cbBhvCharts)).isChecked();
            editor2.putBoolean("BhvaCharts", hs.bhvaCharts);
            hs.papaValue = ((CheckBox) vd2.findViewById(R.id.cbPapaValue)).isChecked();
            editor2.putBoolean("PapaValue", hs.papaValue);
            hs.ephemeris = ((CheckBox) vd2.findViewById(R.id.cbEphemeris)).isChecked();
            editor2.putBoolean("Ephemeris", hs.ephemeris);
            hs.ashtakaVarga = ((CheckBox) vd2.findViewById(R.id.cbAshtakaVarga)).isChecked();
            editor2.putBoolean("AshtakaVarga", hs.ashtakaVarga);
            hs.bhavaPrd = ((CheckBox) vd2.findViewById(R.id.cbBhavaPrd)).isChecked();
            editor2.putBoolean("BhavaPrd", hs.bhavaPrd);
            hs.dasaPrd = ((CheckBox) vd2.findViewById(R.id.cbDasaPrd)).isChecked();
            editor2.putBoolean("DasaPrd", hs.dasaPrd);
            hs.dasaTable = ((CheckBox) vd2.findViewById(R.id.cbDasaTable)).isChecked();
            editor2.putBoolean("DasaTable", hs.dasaTable);
            hs.pancPrd = ((CheckBox) vd2.findViewById(R.id.cbPancPrd)).isChecked();
            editor2.putBoolean("PancPrd", hs.pancPrd);
            hs.prasanaSpudas = ((CheckBox) vd2.findViewById(R.id.cbPrasanaSpudas)).isChecked();
            editor2.putBoolean("PrasanaSpudas", hs.prasanaSpudas);
            hs.shadVarga = ((CheckBox) vd2.findViewById(R.id.cbShadVarga)).isChecked();
            editor2.putBoolean("ShadVarga", hs.shadVarga);
            hs.licencedTo = ((EditText) vd2.findViewById(R.id.editTextLicencedTo)).getText().toString();
            editor2.putString("LicencedTo", hs.licencedTo);
            hs.pageA4 = ((Chip) vd2.findViewById(R.id.chipA4)).isChecked();
            editor2.putBoolean("PageA4", hs.pageA4);
            hs.colour = ((Chip) vd2.findViewById(R.id.chipColour)).isChecked();
            editor2.putBoolean("PdfColour", hs.colour);
            hs.yogaList = ((CheckBox) vd2.findViewById(R.id.cbYogaList)).isChecked();
            editor2.putBoolean("YogaList", hs.yogaList);
            hs.birthStars = ((CheckBox) vd2.findViewById(R.id.cbBirthStars)).isChecked();
            editor2.putBoolean("BirthStars", hs.birthStars);
            // As in the other branches, this commit comes before validation, so a refused save
            // still keeps the new choices.
            editor2.commit();
            int i2 = 0;

            while(i2 < v2.getChildCount()) {
               chk2 |= ((CheckBox) v2.getChildAt(i2)).isChecked();
               ++i2;
            }

            // Same item-then-name checks as the other branches.
            if (!chk2) {
               Toast.makeText(t2, "Select at least one item", Toast.LENGTH_LONG).show();
            } else if (hs.name.length() < 1) {
               Toast.makeText(t2, "Name should not be empty...", Toast.LENGTH_LONG).show();
            } else {
               ProgressDialog progressDialog2 = ProgressDialog.show(t2, "", "Saving Horoscope...  \nPlease wait ...", true);
               (new Thread(new PdfExportJob(this, hs, progressDialog2, (byte) 4))).start();
            }
            break;
      }
   }
}
