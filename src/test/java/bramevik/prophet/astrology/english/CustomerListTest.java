/*
 * Exercises My Customers end to end: saving customers through the save helper, then listing,
 * searching, editing, deleting, backing up, restoring and removing duplicates through the real
 * list and editor activities. Each test puts its customers in the store first, opens the list from
 * the main menu, acts through rows, menus, popups and dialogs, and then checks both the screen and
 * the store, which stored() reads back through CustomerDatabaseHelper. Document pickers and shares
 * started by the list are only recorded; the test feeds their results back with receiveResult,
 * backed by streams registered on the content resolver. Restore and duplicate rules are checked
 * against updatedAt stamps and photo paths.
 */
package bramevik.prophet.astrology.english;

import static bramevik.prophet.astrology.english.ScreenTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import bramevik.prophet.astrology.english.cloud.Customer;
import bramevik.prophet.astrology.english.cloud.CustomerEdit;
import bramevik.prophet.astrology.english.cloud.CustomerListView;
import bramevik.prophet.astrology.english.cloud.Gender;

import android.widget.ListView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.CustomerDatabaseHelper;

/** My Customers: each job from the main menu through the real screens. */
@RunWith(RobolectricTestRunner.class)
public class CustomerListTest {

  /**
   * Casts the found view to TextView, so an id that names another kind of view fails with a
   * ClassCastException rather than an assertion.
   */
  private static String text(View root, int id) {
    return ((TextView) root.findViewById(id)).getText().toString();
  }

  /**
   * Listing by Gender.Unknown returns men and women together; the deletion test counts two here
   * after saving one of each.
   */
  private static ArrayList<Customer> stored() {
    return new CustomerDatabaseHelper(RuntimeEnvironment.getApplication(), (byte) 0)
        .listCustomersByGender(Gender.Unknown);
  }

  @Test
  public void listShowsSavedCustomersSortedWithCountAndEmptyView() {
    // One main menu is kept so the same entry opens the list twice: once empty, once after three
    // saves.
    MainMenu menu = mainMenu();
    CustomerListView empty = openFromMenu(menu, "My Customers", CustomerListView.class);
    assertEquals(View.VISIBLE, empty.findViewById(R.id.empty_view).getVisibility());
    assertEquals("0 customers", subtitle(empty));

    // Arguments are name, gender, year, month, day, hour, minute and photo path; the month here is
    // one-based, so 2023, 1, 1 shows as 01 Jan 2023.
    save("ravi", Gender.Male, 2023, 3, 15, 10, 30, null);
    save("Anil", Gender.Male, 2023, 1, 1, 6, 0, null);
    save("Meena", Gender.Female, 2023, 7, 4, 18, 45, null);
    CustomerListView list = openFromMenu(menu, "My Customers", CustomerListView.class);
    // Rows come back sorted by name, Anil, Meena, ravi, not in the order they were saved.
    assertEquals("All Customers", list.getTitle().toString());
    assertEquals(View.GONE, list.findViewById(R.id.empty_view).getVisibility());
    assertEquals("3 customers", subtitle(list));
    View first = listRow(list, 0);
    assertEquals("Anil", text(first, R.id.customer_name));
    // The row shows the birth, place, gender and star as saved.
    assertEquals("01 Jan 2023, 06:00 AM", text(first, R.id.customer_time));
    // The place line joins the place name, latitude and longitude, and zone offset with middle
    // dots.
    assertEquals("CHENNAI · 13:05N 80:17E · 5:30", text(first, R.id.customer_place));
    assertEquals("Male", text(first, R.id.customer_gender));
    assertEquals("Rohini 1", text(first, R.id.customer_star));
    assertTrue(text(first, R.id.customer_created).startsWith("Added "));
    // Opened from the menu rather than for a result, the row's Select button stays hidden.
    assertEquals(View.GONE, first.findViewById(R.id.btnSelect).getVisibility());
    assertEquals("Meena", text(listRow(list, 1), R.id.customer_name));
    assertEquals("ravi", text(listRow(list, 2), R.id.customer_name));
  }

  @Test
  public void searchFiltersRowsAndSubtitle() {
    save("Anil", Gender.Male, 2023, 1, 1, 6, 0, null);
    save("Meena", Gender.Female, 2023, 7, 4, 18, 45, null);
    save("Anitha", Gender.Female, 2023, 2, 2, 7, 0, null);
    CustomerListView list = openFromMenu("My Customers", CustomerListView.class);
    Menu options = optionsMenu(list);
    SearchView search = (SearchView) options.findItem(R.id.itemSearch).getActionView();
    search.setQuery("ani", false);
    // The filtered rows are waited for instead of read at once; "ani" in lower case matches Anil
    // and Anitha but not Meena.
    waitFor(() -> list.adapter.items.size() == 2);
    // While filtering, the subtitle reads shown of total, here 2 of 3.
    assertEquals("2 of 3", subtitle(list));
    assertEquals("Anil", text(listRow(list, 0), R.id.customer_name));
    assertEquals("Anitha", text(listRow(list, 1), R.id.customer_name));
  }

  @Test
  public void editRefusesEmptyNameSavesChangesWithPhotoAndAsksBeforeDiscarding() throws Exception {
    save("Anil", Gender.Male, 2023, 1, 1, 6, 0, null);
    CustomerListView list = openFromMenu("My Customers", CustomerListView.class);
    listRow(list, 0).performClick();
    CustomerEdit edit = next(list, CustomerEdit.class);
    assertEquals("Anil", edit.nameField.getText().toString());
    // A name of only spaces counts as empty: the field gets an error and the editor stays open.
    edit.nameField.setText("  ");
    edit.findViewById(R.id.btnUpdate).performClick();
    assertEquals("Please enter a name", edit.nameField.getError().toString());
    assertFalse(edit.isFinishing());

    edit.nameField.setText("Anil Kumar");
    edit.phoneField.setText("9840012345");
    edit.findViewById(R.id.photoFrame).performClick();
    // pickPicture supplies the image for the photo frame's picker, so the saved record's image
    // path names a real file.
    pickPicture(edit);
    edit.findViewById(R.id.btnUpdate).performClick();
    assertEquals("Changes saved", ShadowToast.getTextOfLatestToast());
    assertTrue(edit.isFinishing());
    Customer saved = stored().get(0);
    assertEquals("Anil Kumar", saved.getName());
    assertEquals("9840012345", saved.getMobileNo());
    assertTrue(new File(saved.getImgPath()).isFile());

    // After returning to the list the row shows the edited name, so the list reloads what changed.
    comeBack(list);
    assertEquals("Anil Kumar", text(listRow(list, 0), R.id.customer_name));
    listRow(list, 0).performClick();
    CustomerEdit again = next(list, CustomerEdit.class);
    again.phoneField.setText("044 2222");
    // Back with an unsaved phone change asks before leaving; confirming discards the change, which
    // is why the store keeps the earlier number.
    again.getOnBackPressedDispatcher().onBackPressed();
    assertTrue(dialogText().contains("Discard changes?"));
    assertFalse(again.isFinishing());
    clickDialog(DialogInterface.BUTTON_POSITIVE);
    assertTrue(again.isFinishing());
    assertEquals("9840012345", stored().get(0).getMobileNo());
  }

  /** The editor's Delete button and its menu item ask the same confirm; the row's popup too. */
  @Test
  public void deleteFromTheEditorOrTheRowPopupAfterConfirming() {
    save("Anil", Gender.Male, 2023, 1, 1, 6, 0, null);
    save("Chitra", Gender.Female, 2023, 3, 1, 6, 0, null);
    CustomerListView list = openFromMenu("My Customers", CustomerListView.class);

    listRow(list, 0).performClick();
    CustomerEdit edit = next(list, CustomerEdit.class);
    edit.findViewById(R.id.btnDelete).performClick();
    assertTrue(dialogText().contains("Delete Anil?"));
    // The negative button cancels, leaving both customers stored.
    clickDialog(DialogInterface.BUTTON_NEGATIVE);
    assertEquals(2, stored().size());
    edit.findViewById(R.id.btnDelete).performClick();
    clickDialog(DialogInterface.BUTTON_POSITIVE);
    assertEquals("Anil deleted", ShadowToast.getTextOfLatestToast());
    assertTrue(edit.isFinishing());

    comeBack(list);
    listRow(list, 0).findViewById(R.id.btnMore).performClick();
    View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    // The popup's content view may be the ListView itself or a container holding it as its first
    // child.
    ListView items = popup instanceof ListView ? (ListView) popup : (ListView) ((ViewGroup) popup).getChildAt(0);
    assertEquals(2, items.getAdapter().getCount()); // Edit, Delete (Select only when picking)
    // Position 1 in the row popup is Delete, after Edit.
    items.performItemClick(null, 1, 1);
    assertTrue(dialogText().contains("Delete Chitra?"));
    clickDialog(DialogInterface.BUTTON_POSITIVE);
    assertEquals("Chitra deleted", ShadowToast.getTextOfLatestToast());
    assertTrue(stored().isEmpty());
    // Once the last customer is gone the empty view shows again.
    assertEquals(View.VISIBLE, list.findViewById(R.id.empty_view).getVisibility());
  }

  @Test
  public void backupToFileThenRestoreRevivesDeleted() throws Exception {
    Customer anil = save("Anil", Gender.Male, 2023, 1, 1, 6, 0, null);
    // picture writes an image into the file createPhotoFile makes, so Meena's backup entry carries
    // a photo.
    File photo = picture(CustomerDatabaseHelper.createPhotoFile(RuntimeEnvironment.getApplication(), "x"));
    save("Meena", Gender.Female, 2023, 7, 4, 18, 45, photo.getAbsolutePath());
    CustomerListView list = openFromMenu("My Customers", CustomerListView.class);

    chooseMenuItem(list, R.id.itemBackup);
    assertTrue(dialogText().contains("All 2 customers on this device"));
    ShadowDialog.getLatestDialog().findViewById(R.id.backup_phone).performClick();
    Intent create = shadowOf(list).getNextStartedActivityForResult().intent;
    assertEquals(Intent.ACTION_CREATE_DOCUMENT, create.getAction());
    assertTrue(create.getStringExtra(Intent.EXTRA_TITLE).startsWith("Prophet_Customers_"));
    // The document the picker gives: a content Uri whose bytes the test keeps.
    Uri document = Uri.parse("content://com.android.externalstorage.documents/document/backup.json");
    ByteArrayOutputStream written = new ByteArrayOutputStream();
    // Writes to the document Uri land in written, so the bytes of the backup can be read and
    // restored later.
    shadowOf(list.getContentResolver()).registerOutputStream(document, written);
    shadowOf(list).receiveResult(create, Activity.RESULT_OK, new Intent().setData(document));
    // The result is delivered, then settle waits for the backup to be written before the toast and
    // the bytes are checked.
    settle();
    assertEquals("Backup saved", ShadowToast.getTextOfLatestToast());
    JSONObject backup = new JSONObject(written.toString("UTF-8"));
    assertEquals("prophet-customers", backup.getString("format"));
    assertEquals(2, backup.getJSONArray("customers").length());
    // Entry 1 is Meena, the one saved with a photo.
    assertTrue(backup.getJSONArray("customers").getJSONObject(1).has("photo"));

    // A record marked deleted drops out of the list, so the subtitle falls from 2 to 1.
    list.repository.markDeleted(anil.getCustomerID());
    list.refreshList();
    assertEquals("1 customer", subtitle(list));
    chooseMenuItem(list, R.id.itemRestore);
    Intent open = shadowOf(list).getNextStartedActivityForResult().intent;
    assertEquals(Intent.ACTION_OPEN_DOCUMENT, open.getAction());
    shadowOf(list.getContentResolver()).registerInputStream(document,
        new ByteArrayInputStream(written.toByteArray()));
    shadowOf(list).receiveResult(open, Activity.RESULT_OK, new Intent().setData(document));
    settle();
    // Restoring the same bytes counts only Anil as restored, since Meena is still on the device.
    assertEquals("1 customer restored", ShadowToast.getTextOfLatestToast());
    assertEquals("2 customers", subtitle(list));

    chooseMenuItem(list, R.id.itemBackup);
    ShadowDialog.getLatestDialog().findViewById(R.id.backup_drive).performClick();
    settle();
    Intent share = shadowOf(list).getNextStartedActivity();
    assertEquals(Intent.ACTION_SEND, share.getAction());
    // The Drive choice shares the file with ACTION_SEND aimed at the package shown, with the file
    // as EXTRA_STREAM.
    assertEquals("com.google.android.apps.docs", share.getPackage());
    assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));
  }

  @Test
  public void removeDuplicatesKeepsTheCopyWithAPhotoElseTheNewest() throws Exception {
    File photo = picture(CustomerDatabaseHelper.createPhotoFile(RuntimeEnvironment.getApplication(), "y"));
    save("Anil", Gender.Male, 2023, 1, 1, 6, 0, photo.getAbsolutePath());
    // Names count as copies after trimming and ignoring case, so "anil " duplicates "Anil" with
    // the same birth.
    save("anil ", Gender.Male, 2023, 1, 1, 6, 0, null);
    save("Anil", Gender.Male, 2023, 1, 2, 6, 0, null); // another birth time: not a copy
    Customer older = save("Meena", Gender.Female, 2023, 7, 4, 18, 45, null);
    // Storing this object again through insertFromRemote gives its record updatedAt 1000, so it is
    // the older Meena; five saved, two extra and three left show that no sixth row is added.
    older.setUpdatedAt(1000L);
    Customer newer = save("Meena", Gender.Female, 2023, 7, 4, 18, 45, null);
    CustomerListView list = openFromMenu("My Customers", CustomerListView.class);
    list.repository.insertFromRemote(older); // an old copy, as a sync brings one
    list.refreshList();
    chooseMenuItem(list, R.id.itemRemoveDuplicates);
    assertTrue(dialogText().contains("Found 2 extra copies"));
    clickDialog(DialogInterface.BUTTON_POSITIVE);
    assertEquals("2 duplicates removed", ShadowToast.getTextOfLatestToast());
    assertEquals("3 customers", subtitle(list));
    // The photo copy of Anil is kept over the later "anil " without one, so a photo outweighs
    // being newer.
    assertTrue(stored().stream().anyMatch(c -> photo.getAbsolutePath().equals(c.getImgPath())));
    assertTrue(stored().stream().anyMatch(c -> c.getCustomerID().equals(newer.getCustomerID())));
    assertFalse(stored().stream().anyMatch(c -> c.getCustomerID().equals(older.getCustomerID())));
    chooseMenuItem(list, R.id.itemRemoveDuplicates);
    // A second run finds nothing and only shows a toast.
    assertEquals("No duplicate customers found", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void restoreMergeKeepsTheNewerCopyAndRevivesDeleted() throws Exception {
    Customer anil = save("Anil", Gender.Male, 2023, 1, 1, 6, 0, null);
    Customer bala = save("Bala", Gender.Male, 2023, 2, 1, 6, 0, null);
    Customer chitra = save("Chitra", Gender.Female, 2023, 3, 1, 6, 0, null);
    CustomerDatabaseHelper store = new CustomerDatabaseHelper(RuntimeEnvironment.getApplication(), (byte) 0);
    JSONObject backup = new JSONObject(store.exportBackup());
    for (int i = 0; i < 3; i++) {
      JSONObject item = backup.getJSONArray("customers").getJSONObject(i);
      if (item.getString("name").equals("Anil")) {
        // The backup's Anil is a minute newer than the phone's, so its name should win on import.
        item.put("name", "Anil Kumar").put("updatedAt", anil.getUpdatedAt() + 60_000); // newer
      } else if (item.getString("name").equals("Chitra")) {
        // The backup's Chitra is older than the phone's, so the phone's name should stay.
        item.put("name", "Chitra Old").put("updatedAt", 1000L); // older than the phone's
      }
    }
    store.markDeleted(bala.getCustomerID());
    // importBackup returns 2: the newer Anil and the revived Bala; Chitra, kept as on the phone,
    // is not counted.
    assertEquals(2, store.importBackup(RuntimeEnvironment.getApplication(), backup.toString()));
    ArrayList<Customer> now = stored();
    assertEquals(3, now.size());
    assertEquals("Anil Kumar", now.get(0).getName());
    assertEquals("Bala", now.get(1).getName());
    assertEquals("Chitra", now.get(2).getName());
    // Every record is left flagged dirty and none deleted, including the revived Bala.
    assertTrue(store.listAllRecords().stream().allMatch(c -> c.dirty && !c.deleted));
    // The kept Chitra is the same record, with her original id, not a new copy.
    assertEquals(chitra.getCustomerID(), now.get(2).getCustomerID());
  }

  @Test
  public void restoreThatFailsPartWayKeepsThePhoto() throws Exception {
    File photo = picture(CustomerDatabaseHelper.createPhotoFile(RuntimeEnvironment.getApplication(), "z"));
    Customer meena = save("Meena", Gender.Female, 2023, 7, 4, 18, 45, photo.getAbsolutePath());
    CustomerDatabaseHelper store = new CustomerDatabaseHelper(RuntimeEnvironment.getApplication(), (byte) 0);
    JSONObject backup = new JSONObject(store.exportBackup());
    // A newer Meena without her photo, then a damaged entry: the import rolls back.
    JSONObject item = backup.getJSONArray("customers").getJSONObject(0);
    item.remove("photo");
    item.put("updatedAt", meena.getUpdatedAt() + 60_000);
    // An entry with a time of "noon" makes the import throw after the newer, photo-less Meena has
    // been read.
    backup.getJSONArray("customers").put(new JSONObject().put("name", "Bala").put("time", "noon"));
    assertThrows(JSONException.class,
        () -> store.importBackup(RuntimeEnvironment.getApplication(), backup.toString()));
    // Because the failed import rolls back, Meena keeps her photo path and the file itself is not
    // removed.
    assertEquals(photo.getAbsolutePath(), stored().get(0).getImgPath());
    assertTrue(photo.exists());
  }
}
