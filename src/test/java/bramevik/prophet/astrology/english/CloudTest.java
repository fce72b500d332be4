/*
 * Robolectric tests that drive the app's real screens through sign-in, customer sync, the account
 * profile, the astrologer directory, chat messages and push counting, and check the toasts,
 * dialogs, menu titles and list rows. Helpers from ScreenTestSupport do the clicking, and the
 * tests call settle or waitFor before checking anything produced by background work. A second
 * phone is a customer database kept in its own file beside the app's, so two local stores sync
 * against one cloud collection under one sign-in. That phone's sync runs on CustomerSync's
 * executor and is awaited before the test goes on.
 */
package bramevik.prophet.astrology.english;

import static bramevik.prophet.astrology.english.ScreenTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.BitmapDrawable;
import android.content.DialogInterface;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.MutableLiveData;

import bramevik.prophet.astrology.english.cloud.Astrologer;
import bramevik.prophet.astrology.english.cloud.AstrologerEdit;
import bramevik.prophet.astrology.english.cloud.AstrologerListView;
import bramevik.prophet.astrology.english.cloud.AstrologerView;
import bramevik.prophet.astrology.english.cloud.Customer;
import bramevik.prophet.astrology.english.cloud.CustomerListView;
import bramevik.prophet.astrology.english.cloud.Gender;
import bramevik.prophet.astrology.english.cloud.GoogleSignInActivity;
import bramevik.prophet.astrology.english.cloud.Message;
import bramevik.prophet.astrology.english.cloud.MessageListView;
import bramevik.prophet.astrology.english.cloud.MyFirebaseMessagingService;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.BillingRepository;
import unnamed.CustomerDatabaseHelper;
import unnamed.CustomerSync;
import unnamed.SyncResult;
import unnamed.UserInfoData;

/** Sign-in, sync, account, Astrologers, Messages and push through the real screens. */
@RunWith(RobolectricTestRunner.class)
public class CloudTest {

  /** A second phone: its own customer database, the same cloud store and account. */
  private static CustomerDatabaseHelper otherPhone() {
    Context app = RuntimeEnvironment.getApplication();
    // CustomerDatabaseHelper receives this wrapper as its context, so only its database location
    // differs; everything else comes from the application.
    return new CustomerDatabaseHelper(new ContextWrapper(app) {
      @Override
      public Context getApplicationContext() {
        // Returning the wrapper itself, not the app, keeps the path override below in force for
        // any code that asks the helper's context for its application context; otherwise the
        // helper would reach the app's own database file.
        return this;
      }

      @Override
      public File getDatabasePath(String name) {
        // The suffix keeps the second phone's data in a separate file next to the app's, so the
        // two stores never share rows.
        return app.getDatabasePath(name + "-other-phone");
      }
    }, (byte) 0);
  }

  /** The other phone syncs (off the main thread, as the app runs a sync). */
  private static SyncResult sync(CustomerDatabaseHelper phone) throws Exception {
    // Submitting to the executor the app uses and blocking on get makes this sync finish before
    // the next step, and any failure is rethrown as ExecutionException.
    return CustomerSync.executor.submit(() -> CustomerSync.syncCustomers(phone)).get();
  }

  @Test
  public void syncSignsInFirstOffersItAgainWhenClosedThenUploads() {
    // One local customer is saved first, so the upload count at the end is 1.
    save("Anil", Gender.Male, 2023, 1, 1, 6, 0, null);
    CustomerListView list = openFromMenu("My Customers", CustomerListView.class);
    // Nobody is signed in, so choosing Sync must start sign-in instead of syncing.
    assertNull(FirebaseAuth.getInstance().getCurrentUser());
    chooseMenuItem(list, R.id.itemSync);
    GoogleSignInActivity closed = nextForResult(list, GoogleSignInActivity.class);
    // Cancelling sign-in must finish with RESULT_CANCELED; returnResult delivers that to the list,
    // which answers with the "Sign in to sync" dialog.
    closed.findViewById(R.id.cancel_button).performClick();
    assertEquals(Activity.RESULT_CANCELED, shadowOf(closed).getResultCode());
    returnResult(closed);
    assertTrue(dialogText().contains("Sign in to sync"));
    // The positive button offers sign-in again. This time it succeeds, and the requested sync runs
    // without choosing Sync a second time.
    clickDialog(DialogInterface.BUTTON_POSITIVE);
    GoogleSignInActivity signIn = signIn(list);
    assertTrue(signIn.isFinishing());
    assertEquals(Activity.RESULT_OK, shadowOf(signIn).getResultCode());
    assertNotNull(FirebaseAuth.getInstance().getCurrentUser());
    // The counts are seen from the list's phone: the saved customer goes up and nothing comes
    // down.
    assertEquals("Sync complete: 1 uploaded, 0 downloaded, 0 deleted", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void syncBetweenTwoPhonesCarriesChangesPhotosAndDeletionsBothWays() throws Exception {
    // No customers exist yet, so the first sync after sign-in has nothing to move.
    CustomerListView list = openFromMenu("My Customers", CustomerListView.class);
    chooseMenuItem(list, R.id.itemSync);
    signIn(list);
    assertEquals("Customers are up to date", ShadowToast.getTextOfLatestToast());
    // Leaving while a sync runs and coming back still ends it.
    chooseMenuItem(list, R.id.itemSync);
    comeBack(list);
    assertEquals("Customers are up to date", ShadowToast.getTextOfLatestToast());

    // A picture file made by the app's own photo helper is attached, so this sync must also upload
    // an image.
    File photo = picture(CustomerDatabaseHelper.createPhotoFile(RuntimeEnvironment.getApplication(), "new"));
    Customer anil = save("Anil", Gender.Male, 2023, 1, 1, 6, 0, photo.getAbsolutePath());
    Customer meena = save("Meena", Gender.Female, 2023, 7, 4, 18, 45, null);
    chooseMenuItem(list, R.id.itemSync);
    settle();
    assertEquals("Sync complete: 2 uploaded, 0 downloaded, 0 deleted", ShadowToast.getTextOfLatestToast());
    // The photo went to the store, under the customer's id; the row loads it from its download URL.
    String url = list.repository.listCustomersByGender(Gender.Unknown).get(0).getImgPath();
    // After upload, the stored image path is an http URL ending in /customerpics/ plus the
    // customer's id and .jpg, replacing the local file path.
    assertTrue(url, url.startsWith("http") && url.endsWith("/customerpics/" + anil.getCustomerID() + ".jpg"));
    ImageView rowPhoto = listRow(list, 0).findViewById(R.id.imgPhoto);
    // The photo is checked only after the row's progress bar stops showing, and it must then be a
    // decoded bitmap.
    waitFor(() -> listRow(list, 0).findViewById(R.id.prograssBar).getVisibility() != View.VISIBLE);
    assertTrue(rowPhoto.getDrawable() instanceof BitmapDrawable);

    CustomerDatabaseHelper other = otherPhone();
    // The other phone's first sync brings both customers down, and it stores the same photo URL as
    // the first phone.
    SyncResult first = sync(other);
    assertEquals(2, first.updated);
    assertEquals(url, other.listCustomersByGender(Gender.Unknown).get(0).getImgPath());
    // On the other phone one customer is deleted and the other edited, and both changes are synced
    // up.
    other.markDeleted(meena.getCustomerID());
    Customer changed = other.listCustomersByGender(Gender.Unknown).get(0);
    changed.setMobileNo("9840012345");
    other.save(changed);
    sync(other);

    chooseMenuItem(list, R.id.itemSync);
    settle();
    // Back on the first phone the edit arrives as one download and the deletion as one delete, so
    // the subtitle reads one customer.
    assertEquals("Sync complete: 0 uploaded, 1 downloaded, 1 deleted", ShadowToast.getTextOfLatestToast());
    assertEquals("1 customer", subtitle(list));
    assertEquals("9840012345", list.repository.listCustomersByGender(Gender.Unknown).get(0).getMobileNo());

    // The last customer is now deleted locally; it goes up as one delete, and the other phone's
    // next sync removes it as well, leaving both phones empty.
    list.repository.markDeleted(anil.getCustomerID());
    chooseMenuItem(list, R.id.itemSync);
    settle();
    assertEquals("Sync complete: 0 uploaded, 0 downloaded, 1 deleted", ShadowToast.getTextOfLatestToast());
    SyncResult last = sync(other);
    assertEquals(1, last.removed);
    assertTrue(other.listCustomersByGender(Gender.Unknown).isEmpty());
    chooseMenuItem(list, R.id.itemSync);
    settle();
    // With both sides equal, a further sync reports nothing to do.
    assertEquals("Customers are up to date", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void profileLogsInShowsAccountLogsOutAndDeletesAccount() {
    save("Anil", Gender.Male, 2023, 1, 1, 6, 0, null);
    CustomerListView list = openFromMenu("My Customers", CustomerListView.class);
    // The profile menu item is titled Login while signed out and Profile once signed in.
    assertEquals("Login", optionsMenu(list).findItem(R.id.itemUserProfile).getTitle().toString());
    chooseMenuItem(list, R.id.itemUserProfile);
    signIn(list);
    assertEquals("Profile", optionsMenu(list).findItem(R.id.itemUserProfile).getTitle().toString());

    // The profile dialog shows fields of the signed-in user's info, each ending a line, the local
    // count in singular form, and that no sync has happened.
    chooseMenuItem(list, R.id.itemUserProfile);
    String profile = dialogText();
    UserInfoData account = FirebaseAuth.getInstance().getCurrentUser().info;
    assertTrue(profile, profile.contains(account.c + "\n"));
    assertTrue(profile.contains(account.email + "\n"));
    assertTrue(profile.contains("1 customer on this phone"));
    assertTrue(profile.contains("Not synced yet"));
    // Logging out is confirmed by a toast, and the menu title returns to Login.
    ShadowDialog.getLatestDialog().findViewById(R.id.profile_logout).performClick();
    settle();
    assertEquals("Logged out", ShadowToast.getTextOfLatestToast());
    assertNull(FirebaseAuth.getInstance().f);
    assertEquals("Login", optionsMenu(list).findItem(R.id.itemUserProfile).getTitle().toString());

    // Signing in again through Sync uploads the customer that is still local, so the profile then
    // shows a last-synced entry.
    chooseMenuItem(list, R.id.itemSync);
    signIn(list);
    assertEquals("Sync complete: 1 uploaded, 0 downloaded, 0 deleted", ShadowToast.getTextOfLatestToast());
    chooseMenuItem(list, R.id.itemUserProfile);
    assertTrue(dialogText().contains("Last synced"));
    // Deleting the account empties the Customers collection in the cloud but keeps the phone's own
    // customer, so the subtitle still reads one customer.
    ShadowDialog.getLatestDialog().findViewById(R.id.profile_delete).performClick();
    settle();
    assertEquals("Your account and cloud data have been deleted", ShadowToast.getTextOfLatestToast());
    assertNull(FirebaseAuth.getInstance().f);
    assertTrue(FirebaseFirestore.getInstance().run(
        FirebaseFirestore.getInstance().collection("Customers").query).isEmpty());
    assertEquals("1 customer", subtitle(list));
  }

  /** The Astrologers entry of the main menu: sign-in first, then the list. */
  private static AstrologerListView astrologers(MainMenu menu) {
    // Choosing Astrologers asks for sign-in first; the list screen opens only after that.
    clickMenuEntry(menu, "Astrologers");
    signIn(menu);
    return next(menu, AstrologerListView.class);
  }

  @Test
  public void astrologersNeedSignInAndTellANonSubscriberToSubscribe() {
    // A user who has just signed in without a subscription sees the empty view.
    AstrologerListView list = astrologers(mainMenu());
    assertNotNull(FirebaseAuth.getInstance().f);
    assertEquals(View.VISIBLE, list.findViewById(R.id.empty_view).getVisibility());
    // For a non-subscriber the add button shows a request to subscribe instead of opening the
    // editor.
    list.findViewById(R.id.fab_add_astrologer).performClick();
    settle();
    // The texts of all views in the window are joined, so the message is found whichever view
    // shows it.
    assertTrue(String.join("\n", texts(list.getWindow().getDecorView())).contains("Please SUBSCRIBE"));
    assertNull(shadowOf(list).getNextStartedActivity()); // no editor opens
  }

  @Test
  public void subscriberPostsSearchesCallsEditsAndDeletesOwnProfile() throws Exception {
    MainMenu menu = mainMenu();
    // Setting the premium1 state to true in the app's billing repository makes this user a
    // subscriber for the test.
    BillingRepository billing = ((AstrologyApplication) menu.getApplication()).appContainer.billingRepository;
    ((MutableLiveData<Boolean>) billing.skuState("premium1")).setValue(true);
    // MainMenu.isSubscribed is static and outlives the test, so the finally block resets it
    // whatever happens.
    try {
      // A profile from another account is written straight to the cloud collection, so the list
      // holds one entry this user cannot edit.
      Astrologer other = new Astrologer();
      other.setAstrologerID("other-account");
      other.setName("Lakshmi Narayanan");
      other.setMobileNo("9444000000");
      other.setPublisherMailID("lakshmi@example.com");
      FirebaseFirestore.getInstance().collection("Astrologers").document("other-account").set(other);
      AstrologerListView list = astrologers(menu);
      list.findViewById(R.id.fab_add_astrologer).performClick();
      AstrologerEdit post = next(list, AstrologerEdit.class);
      post.nameField.setText("Ravi Shankar");
      post.phoneField.setText("9840012345");
      post.detailsField.setText("Horoscopes and marriage matching");
      // Clicking the photo view starts a picture pick, which pickPicture answers.
      post.photoView.performClick();
      pickPicture(post);
      post.findViewById(R.id.btnSave).performClick();
      settle();
      assertEquals("Saved", ShadowToast.getTextOfLatestToast());
      assertTrue(post.isFinishing());

      // Back on the list there are two entries: the new profile and the other account's.
      comeBack(list);
      assertEquals(2, list.astrologers.size());
      SearchView search = (SearchView) optionsMenu(list).findItem(R.id.itemSearch).getActionView();
      // A lower-case query still matches the capitalized name, and only that row stays in the
      // adapter.
      search.setQuery("ravi", false);
      waitFor(() -> list.adapter.items.size() == 1);
      View row = listRow(list, R.id.astrologer_recycler, 0);
      assertEquals("Ravi Shankar", ((TextView) row.findViewById(R.id.astrologer_name)).getText().toString());
      ImageView photo = row.findViewById(R.id.astrologer_photo);
      waitFor(() -> photo.getDrawable() instanceof BitmapDrawable);
      row.performClick();
      AstrologerView profile = next(list, AstrologerView.class);
      // Edit shows on the user's own profile; at the end the other account's profile hides both
      // edit and delete.
      assertEquals(View.VISIBLE, profile.findViewById(R.id.btnEdit).getVisibility());
      // Call opens the dialer with a tel: URI of the plain number. WhatsApp opens a send link
      // whose phone number gets country code 91 before the ten digits.
      profile.findViewById(R.id.btnCall).performClick();
      Intent call = shadowOf(profile).getNextStartedActivity();
      assertEquals(Intent.ACTION_DIAL, call.getAction());
      assertEquals("tel:9840012345", call.getDataString());
      profile.findViewById(R.id.btnWhatsApp).performClick();
      assertEquals("https://api.whatsapp.com/send?phone=919840012345",
          shadowOf(profile).getNextStartedActivity().getDataString());

      // The editor opens with the saved phone filled in, and the changed details show on the
      // profile after returning.
      profile.findViewById(R.id.btnEdit).performClick();
      AstrologerEdit edit = next(profile, AstrologerEdit.class);
      assertEquals("9840012345", edit.phoneField.getText().toString());
      edit.detailsField.setText("Horoscopes only");
      edit.findViewById(R.id.btnSave).performClick();
      settle();
      comeBack(profile);
      assertEquals("Horoscopes only",
          ((TextView) profile.findViewById(R.id.astrologer_details)).getText().toString());
      // Delete asks for confirmation; its positive button removes the profile, shows a toast of
      // the name followed by "deleted", and closes the screen.
      profile.findViewById(R.id.btnDelete).performClick();
      clickDialog(DialogInterface.BUTTON_POSITIVE);
      assertEquals("Ravi Shankar deleted", ShadowToast.getTextOfLatestToast());
      assertTrue(profile.isFinishing());

      comeBack(list);
      // Only the other account's profile is left.
      assertEquals(1, list.astrologers.size());
      listRow(list, R.id.astrologer_recycler, 0).performClick();
      AstrologerView others = next(list, AstrologerView.class);
      assertEquals(View.GONE, others.findViewById(R.id.btnEdit).getVisibility());
      assertEquals(View.GONE, others.findViewById(R.id.btnDelete).getVisibility());
    } finally {
      MainMenu.isSubscribed = false;
    }
  }

  @Test
  public void messagesShowLiveListSendTextAndImageAndSearch() throws Exception {
    // A stored notifications count of 3 must be reset to 0 once the chat screen opens.
    PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
        .putInt("notifications", 3).commit();
    // Nothing in the app opens this screen; it is started as the system would start it.
    MessageListView chat = Robolectric.buildActivity(MessageListView.class).setup().get();
    settle();
    assertEquals(0, PreferenceManager.getDefaultSharedPreferences(chat).getInt("notifications", -1));

    // Sending clears the input. With nobody signed in, the sender shows as Guest.
    chat.messageInput.setText("Hello from the chart room");
    chat.findViewById(R.id.fab_send_chat).performClick();
    settle();
    // No one is signed in: the message goes out from "Guest", as the app names an unknown sender.
    View first = listRow(chat, R.id.RecyclerViewChats, 0);
    assertEquals("Hello from the chart room", ((TextView) first.findViewById(R.id.message_text)).getText().toString());
    assertEquals("Guest", ((TextView) first.findViewById(R.id.message_sender)).getText().toString());
    assertEquals("", chat.messageInput.getText().toString());

    // The second message carries a picked picture. Its position among the two messages is not
    // fixed, so it is found by which message has an image path.
    chat.findViewById(R.id.fab_get_image1).performClick();
    pickPicture(chat);
    chat.messageInput.setText("My chart");
    chat.findViewById(R.id.fab_send_chat).performClick();
    settle();
    assertEquals(2, chat.messages.size());
    int withImage = ((Message) chat.messages.get(0)).getImgPath() != null ? 0 : 1;
    assertEquals("My chart", ((Message) chat.messages.get(withImage)).getMessageText());
    ImageView image = listRow(chat, R.id.RecyclerViewChats, withImage).findViewById(R.id.message_image);
    assertEquals(View.VISIBLE, image.getVisibility());
    waitFor(() -> image.getDrawable() instanceof BitmapDrawable);

    SearchView search = (SearchView) optionsMenu(chat).findItem(R.id.itemSearch).getActionView();
    search.setQuery("hello", false);
    // The query matches only the first message's text, so the image loader's list shrinks to one
    // item.
    waitFor(() -> chat.imageLoader.items.size() == 1);
  }

  @Test
  public void pushMessagesCountIntoTheNotificationsCount() {
    // Each start of the service with the messaging action adds one to the stored notifications
    // count, so two starts give 2.
    Intent push = new Intent("com.google.firebase.MESSAGING_EVENT");
    Robolectric.buildService(MyFirebaseMessagingService.class, push).create().startCommand(0, 1);
    Robolectric.buildService(MyFirebaseMessagingService.class, push).create().startCommand(0, 2);
    assertEquals(2, PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
        .getInt("notifications", 0));
  }

  @Test
  public void syncKeepsTheNewerSideWhenAnEditMeetsADeletion() throws Exception {
    // After both phones sync, each holds this one customer.
    Customer anil = save("Anil", Gender.Male, 2023, 1, 1, 6, 0, null);
    CustomerListView list = openFromMenu("My Customers", CustomerListView.class);
    chooseMenuItem(list, R.id.itemSync);
    signIn(list);
    CustomerDatabaseHelper other = otherPhone();
    sync(other);

    // The customer is deleted here first; the short sleep puts the other phone's edit later in
    // time than the deletion.
    list.repository.markDeleted(anil.getCustomerID()); // deleted here first,
    Thread.sleep(5);
    Customer edited = other.listCustomersByGender(Gender.Unknown).get(0);
    edited.setMobileNo("9840012345"); // then changed on the other phone, which syncs first
    other.save(edited);
    sync(other);
    chooseMenuItem(list, R.id.itemSync);
    settle();
    // The newer edit wins: the sync downloads the customer again instead of deleting it, and the
    // edited number shows locally.
    assertEquals("Sync complete: 0 uploaded, 1 downloaded, 0 deleted", ShadowToast.getTextOfLatestToast());
    assertEquals("9840012345", list.repository.listCustomersByGender(Gender.Unknown).get(0).getMobileNo());
  }
}
