/*
 * Lists every row of customerTable as one text line under a toolbar and navigation drawer, and
 * offers backup and restore of the customer database from the options menu. onCreate reads the
 * table twice: once to build the row strings and once to count them for a header view. The menu
 * handlers only show confirmation dialogs. The actual copy is left to DatabaseTransferListener,
 * created with mode 0 for backup and 1 for restore.
 */
package bramevik.prophet.astrology.english;

import android.app.AlertDialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseActivity;
import unnamed.CancelClickListener;
import unnamed.CustomerDatabaseHelper;
import unnamed.DatabaseTransferListener;
import unnamed.DrawerToggle;
import unnamed.MenuHelper;
import unnamed.NavigationListener;

public class CustomerDataList extends BaseActivity {
    /**
     * Alias of this activity, used as the Context for the header view, the menu icons and the
     * dialogs.
     */
    public final CustomerDataList self = this;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.customer_list);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        DrawerLayout drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        DrawerToggle toggle = new DrawerToggle(this, drawerLayout, toolbar);
        drawerLayout.setDrawerListener(toggle);
        toggle.syncState();
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setItemIconTintList(null);
        navigationView.setNavigationItemSelectedListener(new NavigationListener(this, drawerLayout, (byte) 21));

        CustomerDatabaseHelper sdh = new CustomerDatabaseHelper(this, (byte) 1);
        ListView listView = (ListView) findViewById(R.id.list);
        SQLiteDatabase db = sdh.getWritableDatabase();
        // Columns are read by index 0 to 3, so the row text depends on the table's column order
        // and needs at least four columns. For example, the values 7, A, B, C become "7. A@B@C".
        Cursor cursor = db.rawQuery("SELECT  * FROM customerTable", null);
        List<String> names = new ArrayList<>();
        // On an empty table moveToFirst is false, names stays empty, and the list shows only the
        // header.
        if (cursor.moveToFirst()) {
            do {
                names.add(   cursor.getString(0)+ ". "+cursor.getString(1) + "@"
                        + cursor.getString(2) + "@" + cursor.getString(3) );
            } while (cursor.moveToNext());
        }
        // The cursor and database can be closed before the adapter is set because the adapter
        // holds only the copied strings.
        cursor.close();
        db.close();
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        TextView tv1 = new TextView(self);
        // This second query exists only to count the rows. The count matches names.size() unless
        // the table changes between the two queries.
        SQLiteDatabase db1 = sdh.getReadableDatabase();
        Cursor cer = db1.rawQuery("SELECT  * FROM customerTable", null);
        int countRecords = cer.getCount();
        cer.close();
        db1.close();
        tv1.setText("Number of customer records = " + countRecords);
        // The header takes list position 0, so every data row sits one position after its index in
        // names.
        listView.addHeaderView(tv1);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.customers_menu, menu);
        return true;
    }

    @Override
    public final boolean onMenuOpened(int featureId, Menu menu) {
        MenuHelper.showMenuIcons(self, menu);
        return super.onMenuOpened(featureId, menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Both cases build a dialog that cannot be dismissed by tapping outside it. OK hands off
        // to the transfer listener and Cancel to CancelClickListener. Returning true marks the
        // item as handled.
        switch (item.getItemId()) {
            case R.id.itemBackup:
                android.app.AlertDialog.Builder dlgBuilder = new  AlertDialog.Builder(self);

                    dlgBuilder. setIcon(R.drawable.data_backup);
                dlgBuilder. setTitle("Backup database");
                dlgBuilder. setMessage("Warning\u2026\nYour customer database will be backup to SD card in the name 'customerDatabase.eng'." )
                        .setCancelable(false)   .setPositiveButton("OK",new DatabaseTransferListener(this,  (byte) 0 ) )
                        .setNegativeButton("Cancel",new CancelClickListener((byte) 1 ));

               AlertDialog alert1 = dlgBuilder .create();

               alert1.show();
                break;
            case R.id.itemRestore:
                 // The builder variable declared in the backup case is still in scope here because
                 // all cases of a switch share one block, so it is reassigned rather than
                 // redeclared.
                 dlgBuilder = new  AlertDialog.Builder(self);

                dlgBuilder. setIcon(R.drawable.data_restore);
                dlgBuilder. setTitle("Restore database");
                dlgBuilder. setMessage("Warning\u2026\nYour customer database will be replaced by 'customerDatabase.eng' from SD card." )
                        .setCancelable(false)   .setPositiveButton("OK",new DatabaseTransferListener(this,  (byte) 1 ) )
                        .setNegativeButton("Cancel",new CancelClickListener((byte) 2 ));



                AlertDialog alert = dlgBuilder .create();

                alert.show();

                break;
            default:
                // If we got here, the user's action was not recognized.
                // Invoke the superclass to handle it.
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

}
