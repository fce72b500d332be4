/*
 * Turns a tap on a main-menu list row into the matching screen or dialog of the MainMenu activity
 * held in primaryParam. The row index picks the action. Most rows build an Intent, attach the
 * subscription flag and a string built from the activity, and start it. The other rows show
 * rating, registration or sign-in flows, or start an in-app review request together with a share
 * chooser. The handler reads the activity's fields and the static MainMenu.isSubscribed at click
 * time, so it always sees their current values.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.google.firebase.auth.FirebaseAuth;

import bramevik.prophet.astrology.english.CompatibilityActivity2;
import bramevik.prophet.astrology.english.Ephemeris2;
import bramevik.prophet.astrology.english.HoroscopeActivity2;
import bramevik.prophet.astrology.english.MainMenu;
import bramevik.prophet.astrology.english.MuhooChartActivity;
import bramevik.prophet.astrology.english.R;
import bramevik.prophet.astrology.english.RasiTurnActivity2;
import bramevik.prophet.astrology.english.cloud.AstrologerListView;
import bramevik.prophet.astrology.english.cloud.CustomerListView;
import bramevik.prophet.astrology.english.cloud.Gender;
import bramevik.prophet.astrology.english.cloud.GoogleSignInActivity;
import bramevik.prophet.astrology.english.setting_activity;

/**
 * Item click listener of the main menu (tag 1): the items open the app's screens. The dialog
 * item-list role (tag 0) waits in src/unbuilt/java/unnamed/MainMenuItemClickHandler.java.
 */
public final class MainMenuItemClickHandler implements AdapterView.OnItemClickListener
{
	/**
	 * Used only in row 7. It must be a Bundle or null, because it is cast to Bundle there. A
	 * non-null value makes a fresh RateDialog replace the activity's one before the dialog is
	 * shown.
	 */
	public final Object secondaryParam;
	/**
	 * Must be the MainMenu activity. onItemClick casts it without a check, so any other object
	 * throws ClassCastException on the first tap.
	 */
	public final Object primaryParam;
	public final byte tag;

	public MainMenuItemClickHandler(Object primaryParam, Object secondaryParam, byte tag)
	{
		this.tag = tag;
		this.primaryParam = primaryParam;
		this.secondaryParam = secondaryParam;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int index, long id)
	{
		switch(tag)
		{
			// Every tag value lands in this branch, so the row index alone picks the action.
			default ->
			{
				MainMenu activity = (MainMenu) primaryParam;
				// Indexes run from 0 to 10 in row order. Any other index matches no case and the
				// tap does nothing.
				switch(index)
				{
					case 0 ->
					{
						Intent intent = new Intent(activity, HoroscopeActivity2.class);
						// Both extras are read at click time. The boolean comes from the static
						// subscription flag. The string is title, message and subtitle joined with
						// no separator, so for the strings "A", "B" and "C" the extra is "ABC".
						intent.putExtra("isAuthrised", MainMenu.isSubscribed);
						intent.putExtra("isAuthrisedString", activity.title + activity.message + activity.subtitle);
						activity.startActivity(intent);
					}
					case 1 ->
					{
						Intent NativityMarriage = new Intent(activity, CompatibilityActivity2.class);
						NativityMarriage.putExtra("isAuthrisedString", activity.title + activity.message + activity.subtitle);
						NativityMarriage.putExtra("isAuthrised", MainMenu.isSubscribed);
						activity.startActivity(NativityMarriage);
					}
					case 2 ->
					{
						Intent EphemerisActivity = new Intent(activity, Ephemeris2.class);
						EphemerisActivity.putExtra("isAuthrisedString", activity.title + activity.message + activity.subtitle);
						EphemerisActivity.putExtra("isAuthrised", MainMenu.isSubscribed);
						activity.startActivity(EphemerisActivity);
					}
					case 3 ->
					{
						Intent rasiIntent = new Intent(activity, RasiTurnActivity2.class);
						rasiIntent.putExtra("isAuthrisedString", activity.title + activity.message + activity.subtitle);
						rasiIntent.putExtra("isAuthrised", MainMenu.isSubscribed);
						activity.startActivity(rasiIntent);
					}
					case 4 ->
					{
						Intent muhurthaIntent = new Intent(activity, MuhooChartActivity.class);
						muhurthaIntent.putExtra("isAuthrisedString", activity.title + activity.message + activity.subtitle);
						muhurthaIntent.putExtra("isAuthrised", MainMenu.isSubscribed);
						activity.startActivity(muhurthaIntent);
					}
					case 5 ->
					{
						// Unlike the other screens, settings gets no subscription extras.
						Intent settingsActivity = new Intent(activity, setting_activity.class);
						activity.startActivity(settingsActivity);
					}
					case 6 ->
					{
						Intent KundaliCloudViewer = new Intent(activity, CustomerListView.class);
						KundaliCloudViewer.putExtra("isAuthrisedString", activity.title + activity.message + activity.subtitle);
						KundaliCloudViewer.putExtra("isAuthrised", MainMenu.isSubscribed);
						// Gender.Unknown is sent as its toString text rather than as the enum, so
						// the receiver reads a string. Showselect is always sent as false from
						// this row.
						KundaliCloudViewer.putExtra("Gender", Gender.Unknown.toString());
						KundaliCloudViewer.putExtra("Showselect", false);
						activity.startActivity(KundaliCloudViewer);
					}
					case 7 ->
					{
						if((Bundle) secondaryParam != null)
						{
							activity.rateDialog =
							 new RateDialog();
						}
						// showRateDialog runs in both cases, so without a Bundle the activity's
						// existing rateDialog field is the one shown.
						activity.showRateDialog();
					}
					case 8 ->
					{
						if(!MainMenu.isSubscribed)
						{
							// Devices below API level 29 get the activity's managed dialog with id
							// 0. From 29 on, an alert built here says registration is not
							// possible, embeds activity.deviceInfo in its message, and offers
							// SUBSCRIBE and Cancel.
							if(Build.VERSION.SDK_INT < 29)
							{
								activity.showDialog(0);
							}
							else
							{
								AlertDialog.Builder DeviceInfo = new AlertDialog.Builder(activity);
								DeviceInfo.setIcon(R.drawable.ic_shopping_cart);
								DeviceInfo.setTitle("Please SUBSCRIBE..");
								DeviceInfo.setMessage("Can't Register on this device...\n" + activity.deviceInfo + "\nPlease SUBSCRIBE ...");
								DeviceInfo.setNegativeButton("Cancel", new DialogDismissListener((byte) 7));
								DeviceInfo.setPositiveButton("SUBSCRIBE", new DialogButtonHandler(activity, (byte) 2));
								DeviceInfo.show();
							}
						}
						else
						{
							// Subscribers only get a snack message with a CLOSE action. The tag 1
							// action handler receives the snack message itself.
							SnackMessage snackMessage = SnackMessage.make(
							 activity.mainLayout, "You are a SUBSCRIBER. Don't need Registration.", -2);
							snackMessage.setAction("CLOSE", new ActionClickHandler(
							 snackMessage, (byte) 1));
							snackMessage.show();
						}
					}
					case 9 ->
					{
						Intent ConsultAstrologer = new Intent(
						 activity, AstrologerListView.class);
						ConsultAstrologer.putExtra("isAuthrisedString", activity.title + activity.message + activity.subtitle);
						ConsultAstrologer.putExtra("isAuthrised", MainMenu.isSubscribed);
						// The astrologer list starts at once only when the f field of the
						// FirebaseAuth instance is non-null.
						if(FirebaseAuth.getInstance().f != null)
						{
							activity.startActivity(ConsultAstrologer);
						}
						else
						{
							// Remember the target screen and sign in first
							activity.intent = ConsultAstrologer;
							Intent intent = new Intent(activity, GoogleSignInActivity.class);
							// returnResult true is passed to the sign-in screen. That screen is
							// started through the activity's permissionLauncher rather than
							// through startActivity.
							intent.putExtra("returnResult", true);
							activity.permissionLauncher.launch(intent, null);
						}
					}
					case 10 ->
					{
						Context applicationContext = activity.getApplicationContext();
						// Falls back to the activity when getApplicationContext returns null. The
						// review request is asynchronous: its listeners run later, while the share
						// chooser below opens at once without waiting for them.
						InAppReviewManager bm = new InAppReviewManager(new InAppReviewService(
						 applicationContext == null ? activity : applicationContext));
						bm.requestReviewFlow().addOnCompleteListener(new TaskCompleteHandler(
						 activity, bm, (byte) 4))
						 .addOnFailureListener(new TaskFailureHandler(activity, (byte) 0));
						Intent shareintent = new Intent(Intent.ACTION_SEND);
						shareintent.setType("text/plain");
						String shareBody = "PlayStore backup link for Astrology App : https://play.google"
						 + ".com/store/apps/details?id=" + activity.getPackageName();
						String shareSub = "Astrology App backup";
						shareintent.putExtra(Intent.EXTRA_SUBJECT, shareSub);
						shareintent.putExtra(Intent.EXTRA_TEXT, shareBody);
						activity.startActivity(Intent.createChooser(shareintent, "Share via"));
					}
				}
			}
		}
	}
}
