/*
 * Runs one UI action on a target picked by a byte code that is fixed at construction. run() casts
 * the target to the type its code expects, so a wrong pair fails with ClassCastException. Codes
 * other than 15, 16 and 20 return without doing anything.
 */
package unnamed;

import android.widget.Toast;

import bramevik.prophet.astrology.english.DrawerBasicActivity;
import bramevik.prophet.astrology.english.HoroscopeActivity2;
import bramevik.prophet.astrology.english.cloud.CustomerEdit;

/**
 * The app's roles of the merged DispatchRunnable (15 deletes the edited customer, 16 opens the
 * drawer screen's dialog, 20 resets the Horoscope page); the library roles are in
 * src/unbuilt/java/unnamed/DispatchRunnable.java.
 */
public final class DispatchRunnable implements Runnable {
    public final byte classId;
    public final Object target;

    public DispatchRunnable(Object target, byte classId) {
        this.classId = classId;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.classId) {
            case 15:
                CustomerEdit customerEdit = (CustomerEdit) this.target;
                int initialState = CustomerEdit.INITIAL_STATE;
                // The record is marked deleted first. The toast then reads the name from the same
                // customer object, and finish() closes the screen last.
                new CustomerDatabaseHelper(customerEdit, (byte) 0).markDeleted(customerEdit.customer.getCustomerID());
                // Duration 0 is Toast.LENGTH_SHORT, and the message is shown through the
                // application context.
                Toast.makeText(customerEdit.getApplicationContext(), customerEdit.customer.getName() + " deleted", 0).show();
                customerEdit.finish();
                return;
            case 16:
                ((DrawerBasicActivity) this.target).showDialog();
                return;
            case 20:
                HoroscopeActivity2 horoscopeActivity = (HoroscopeActivity2) this.target;
                boolean activeFlag = HoroscopeActivity2.isAuthorised;
                ChartFragment.focusNameInput(horoscopeActivity.viewPager, 0);
                return;
        }
    }
}
