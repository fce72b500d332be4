/*
 * Routes clicks to one of four actions chosen by the mode byte given at construction, and casts
 * the stored target to the type that mode expects, so each mode must be paired with a matching
 * target or the click fails with ClassCastException. Mode 0 opens the astrologer editor for
 * subscribers, and mode 3 hands off to the customer list's syncOrSignIn. Modes 2 and 5 build the
 * match and horoscope PDF option dialogs. Both PDF paths first require names from the activity,
 * then inflate an options layout prefilled from the activity's own preferences, and pass that
 * view, its section group and the shared ProphetPref store to SpinnerDialogPopup when Create PDF
 * is tapped.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import com.google.android.material.chip.Chip;

import java.util.ArrayList;

import bramevik.prophet.astrology.english.CompatibilityActivity2;
import bramevik.prophet.astrology.english.DrawerBasicActivity;
import bramevik.prophet.astrology.english.HoroscopeActivity2;
import bramevik.prophet.astrology.english.R;
import bramevik.prophet.astrology.english.cloud.Astrologer;
import bramevik.prophet.astrology.english.cloud.AstrologerEdit;
import bramevik.prophet.astrology.english.cloud.AstrologerListView;
import bramevik.prophet.astrology.english.cloud.CustomerListView;

public final class ClickHandler implements View.OnClickListener
{
	/**
	 * mode picks the branch in dispatchClick and sets the type that target is cast to there; the
	 * constructor checks neither value.
	 */
	public final byte mode;
	public final Object target;

	private void dispatchClick(View view)
	{
		// Modes 0, 2, 3 and 5; any other value does nothing.
		switch (mode)
		{
			case 0:
				editAstrologerDetails(view);
				break;
			case 2:
				exportMatchReport(view);
				break;
			case 3:
				((CustomerListView) target).syncOrSignIn();
				break;
			case 5:
				exportHoroReport(view);
				break;
		}
	}

	/* Opens the astrologer editor, pre-filled with the signed-in user's own entry if there is one */
	private void editAstrologerDetails(View view)
	{
		AstrologerListView listView = (AstrologerListView) target;
		// Only subscribers reach the editor; everyone else gets a dismissible snackbar and no
		// activity is started.
		if (listView.isSubscriber)
		{
			Intent intent = new Intent(listView.getApplicationContext(), AstrologerEdit.class);
			AuthUser user = listView.currentUser;
			// Without a signed-in user whose info carries an email, the scan is skipped and the
			// editor starts with no AstrologerObj extra.
			if (user != null && user.info.email != null)
			{
				// The list is raw, so each element is cast to Astrologer as it is read; an empty
				// list leaves the intent without the extra.
				ArrayList list = listView.astrologers;
				int size = list.size();
				for (int i = 0; i < size; i++)
				{
					Astrologer astrologer = (Astrologer) list.get(i);
					// The first entry whose publisher mail ID equals the user's email is
					// attached. Any later matches are ignored.
					if (astrologer.getPublisherMailID().equals(listView.currentUser.info.email))
					{
						intent.putExtra("AstrologerObj", astrologer);
						break;
					}
				}
			}
			// The editor is started whether or not a matching entry was found; only the presence
			// of the extra differs.
			listView.startActivity(intent);
		}
		else
		{
			SnackMessage notice = SnackMessage.make(listView.layoutRoot,
					"You don't have permission to post your details! Please SUBSCRIBE to lift this limitation.", 0);
			notice.setAction("CLOSE", new ActionClickHandler(notice, (byte) 0));
			notice.show();
		}
	}

	/* Marriage match Report - Create PDF */
	private void exportMatchReport(View view)
	{
		final CompatibilityActivity2 activity = (CompatibilityActivity2) target;

		final DrawerBasicActivity activity1 = activity.activity;
		// Names are trimmed before the check, so a name made only of spaces counts as missing, and
		// the trimmed forms are what the title and fields show later.
		final String name1 = activity.femaleName.trim();
		final String name2 = activity.maleName.trim();


		/* If either of the NAMES HAS NOT been entered, show a dialog and return */
		if (name1.isEmpty() || name2.isEmpty())
		{
			// The phrase is spliced into the message below; for example, a blank male name with a
			// female name present gives "...but the male name has not been entered yet."
			String name = "";

			/* Both the names have not been entered */
			if (name1.isEmpty() && name2.isEmpty())
				name = "the female and male names have";
			/* Only the female name has not been entered */
			else if (name1.isEmpty())
				name = "the female name has";
			/* Only the male name has not been entered */
			else
				name = "the male name has";

			String mssg = "The PDF report is made in the names of both persons, but "+name+" not been entered yet.\n\nTap ENTER NAME, type the names in the Name row at the top of the first tab, then tap the PDF button again.";

			// Enter name goes to EnterNameListener with the activity and the trimmed female name;
			// Cancel has no listener, so it only dismisses the dialog.
			new AlertDialog.Builder(activity1)
					.setCustomTitle(DialogHelper.customTitle(activity1, "Name required", "Marriage match PDF"))
					.setMessage(mssg)
					.setPositiveButton("Enter name", new EnterNameListener(activity, name1))
					.setNegativeButton("Cancel", null)
					.show();

			// Returning here means no options dialog is built until both names are present.
			return;
		}

		// Two stores are used: the shared ProphetPref file goes to SpinnerDialogPopup, while the
		// activity's own getPreferences file, named after the activity class, supplies the saved
		// choices that prefill the layout.
		SharedPreferences prophetPref = activity.getSharedPreferences("ProphetPref", Context.MODE_PRIVATE);

		/* Collect preferences for Match PDF */
		SharedPreferences preferences = activity.getPreferences(Context.MODE_PRIVATE);

		// Inflated with no parent because the AlertDialog adopts the view through setView. Below,
		// any key that was never saved leaves its checkbox checked, the licence text as "Licenced
		// To" and the colour chip selected.
		@SuppressLint("InflateParams")
		View viewLayout = LayoutInflater.from(activity1).inflate(R.layout.export_match, null);

		/** Set the layout details from saved preferences **/
		((EditText)viewLayout.findViewById(R.id.editTextFmName)).setText(preferences.getString("FmName", ""));
		((EditText)viewLayout.findViewById(R.id.editTextMlName)).setText(preferences.getString("MlName", ""));
		((CheckBox)viewLayout.findViewById(R.id.cbFaceMatch)).setChecked(preferences.getBoolean("FaceMatch", true));
		((CheckBox)viewLayout.findViewById(R.id.cbStarMatch)).setChecked(preferences.getBoolean("StarMatch", true));
		((CheckBox)viewLayout.findViewById(R.id.cbPapaMatch)).setChecked(preferences.getBoolean("PapaMatch", true));
		((CheckBox)viewLayout.findViewById(R.id.cbDasaMatch)).setChecked(preferences.getBoolean("DasaMatch", true));
		((CheckBox)viewLayout.findViewById(R.id.cbFinalMatch)).setChecked(preferences.getBoolean("FinalMatch", true));
		((EditText)viewLayout.findViewById(R.id.editTextLicencedTo)).setText(preferences.getString("LicencedTo", "Licenced To"));
		((Chip)viewLayout.findViewById(preferences.getBoolean("PdfColour", true) ? R.id.chipColour : R.id.chipBW)).setChecked(true);

		/* Set name1, name2 from the activity */
		((EditText)viewLayout.findViewById(R.id.editTextFmName)).setText(name1);
		((EditText)viewLayout.findViewById(R.id.editTextMlName)).setText(name2);
		// The saved FmName and MlName texts set above are replaced at once by the activity's
		// names, and both inputs are hidden, so this dialog cannot change the names while the
		// fields still carry them inside the view given to SpinnerDialogPopup.
		viewLayout.findViewById(R.id.input_layout_FmName).setVisibility(View.GONE);
		viewLayout.findViewById(R.id.input_layout_MlName).setVisibility(View.GONE);

		// The same section group feeds ContentsSelector (mode 0), which one instance serves for
		// both Select all and Clear all, and SpinnerDialogPopup (mode 1), together with the whole
		// layout; the dialog title joins the names, e.g. "A & B".
		ViewGroup contentsFrameLayout = viewLayout.findViewById(R.id.groupContents);

		ContentsSelector handle = new ContentsSelector(contentsFrameLayout, (byte) 0);
		viewLayout.findViewById(R.id.btnSelectAll).setOnClickListener(handle);
		viewLayout.findViewById(R.id.btnClearAll).setOnClickListener(handle);

		/* Create Marriage match PDF? */
		new AlertDialog.Builder(activity1)
				.setCustomTitle(DialogHelper.customTitle(activity1, "Match Report PDF", new StringBuilder(name1).append(" & ").append(name2).toString()))
				.setView(viewLayout)
				.setPositiveButton("Create PDF", new SpinnerDialogPopup(activity, viewLayout, contentsFrameLayout, prophetPref, (byte)1))
				.setIcon(R.drawable.ic_pdf_color)
				.setNegativeButton("Cancel", new DialogCancelListener((byte) 0))
				.create()
				.show();
	}

	/* Horoscope Report - Create PDF */
	private void exportHoroReport(View view)
	{
		final HoroscopeActivity2 activity = (HoroscopeActivity2) target;

		final DrawerBasicActivity activity1 = activity.activity;
		String name = activity.customerName;
		name = name.trim();

		/* If NAME have not been entered, show a dialog and return */
		if (name.isEmpty())
		{
			// Unlike the match path, Enter name here goes to HoroscopeDialogClickListener in mode
			// 4 rather than to a listener that carries the name.
			String mssg = "The PDF report is made in the person's name, but no name has been entered yet.\n\nTap ENTER NAME, type the name in the Name box at the top of the first tab, then tap the PDF button again.";

			new AlertDialog.Builder(activity1)
					.setCustomTitle(DialogHelper.customTitle(activity1, "Name required", "Horoscope PDF"))
					.setMessage(mssg)
					.setPositiveButton("Enter name", new HoroscopeDialogClickListener(activity, (byte) 4))
					.setNegativeButton("Cancel", null)
					.show();

			return;
		}

		/* Collect preferences for exports */
		@SuppressLint("InflateParams")
		View viewLayout = LayoutInflater.from(activity1).inflate(R.layout.export_horo, null);
		SharedPreferences prophetPref = activity.getSharedPreferences("ProphetPref", Context.MODE_PRIVATE);
		// Each section checkbox defaults to checked and the page chip to A4 when its key was never
		// saved. Some keys differ from their view ids, such as cbBhvPos reading "BhavaPos" and
		// cbBhvCharts reading "BhvaCharts", so code that saves these choices must use the same key
		// strings.
		SharedPreferences preferences = activity.getPreferences(Context.MODE_PRIVATE);

		/** Set the layout details from saved preferences **/
		((CheckBox)viewLayout.findViewById(R.id.cbCover)).setChecked(preferences.getBoolean("Cover", true));
		((CheckBox)viewLayout.findViewById(R.id.cbFace)).setChecked(preferences.getBoolean("Face", true));
		((CheckBox)viewLayout.findViewById(R.id.cbRasi)).setChecked(preferences.getBoolean("Rasi", true));
		((CheckBox)viewLayout.findViewById(R.id.cbPlntPos)).setChecked(preferences.getBoolean("PlntPos", true));
		((CheckBox)viewLayout.findViewById(R.id.cbOtherCharts)).setChecked(preferences.getBoolean("OtherCharts", true));
		((CheckBox)viewLayout.findViewById(R.id.cbBhvPos)).setChecked(preferences.getBoolean("BhavaPos", true));
		((CheckBox)viewLayout.findViewById(R.id.cbBhvCharts)).setChecked(preferences.getBoolean("BhvaCharts", true));
		((CheckBox)viewLayout.findViewById(R.id.cbPapaValue)).setChecked(preferences.getBoolean("PapaValue", true));
		((CheckBox)viewLayout.findViewById(R.id.cbEphemeris)).setChecked(preferences.getBoolean("Ephemeris", true));
		((CheckBox)viewLayout.findViewById(R.id.cbAshtakaVarga)).setChecked(preferences.getBoolean("AshtakaVarga", true));
		((CheckBox)viewLayout.findViewById(R.id.cbBhavaPrd)).setChecked(preferences.getBoolean("BhavaPrd", true));
		((CheckBox)viewLayout.findViewById(R.id.cbDasaPrd)).setChecked(preferences.getBoolean("DasaPrd", true));
		((CheckBox)viewLayout.findViewById(R.id.cbDasaTable)).setChecked(preferences.getBoolean("DasaTable", true));
		((CheckBox)viewLayout.findViewById(R.id.cbYogaList)).setChecked(preferences.getBoolean("YogaList", true));
		((CheckBox)viewLayout.findViewById(R.id.cbPrasanaSpudas)).setChecked(preferences.getBoolean("PrasanaSpudas", true));
		((CheckBox)viewLayout.findViewById(R.id.cbShadVarga)).setChecked(preferences.getBoolean("ShadVarga", true));
		((CheckBox)viewLayout.findViewById(R.id.cbPancPrd)).setChecked(preferences.getBoolean("PancPrd", true));
		((CheckBox)viewLayout.findViewById(R.id.cbBirthStars)).setChecked(preferences.getBoolean("BirthStars", true));
		((EditText)viewLayout.findViewById(R.id.editTextLicencedTo)).setText(preferences.getString("LicencedTo", "Licenced To"));
		((Chip)viewLayout.findViewById(preferences.getBoolean("PageA4", true) ? R.id.chipA4 : R.id.chipA5)).setChecked(true);
		((Chip)viewLayout.findViewById(preferences.getBoolean("PdfColour", true) ? R.id.chipColour : R.id.chipBW)).setChecked(true);
		((EditText)viewLayout.findViewById(R.id.editTextName)).setText(name);
		// The trimmed name fills the hidden name field, so the report name always comes from the
		// activity, not from this dialog.
		viewLayout.findViewById(R.id.input_layout_Name).setVisibility(View.GONE);

		ViewGroup contentsFrameLayout = viewLayout.findViewById(R.id.groupContents);

		// ContentsSelector runs in mode 2 for this layout; Create PDF goes to SpinnerDialogPopup
		// in mode 3 and Cancel to DialogCancelListener in mode 5, against 1 and 0 on the match
		// path.
		ContentsSelector handle = new ContentsSelector(contentsFrameLayout, (byte) 2);
		viewLayout.findViewById(R.id.btnSelectAll).setOnClickListener(handle);
		viewLayout.findViewById(R.id.btnClearAll).setOnClickListener(handle);

		new AlertDialog.Builder(activity1)
				.setCustomTitle(DialogHelper.customTitle(activity1, "Horoscope PDF", name))
				.setView(viewLayout)
				.setPositiveButton("Create PDF", new SpinnerDialogPopup(activity, viewLayout, contentsFrameLayout, prophetPref, (byte) 3))
				.setIcon(R.drawable.ic_pdf_color)
				.setNegativeButton("Cancel", new DialogCancelListener((byte) 5))
				.create()
				.show();
	}

	public ClickHandler(Object target, byte mode)
	{
		this.mode = mode;
		this.target = target;
	}

	@Override
	public final void onClick(View view){dispatchClick(view);}
}
