/*
 * Saves a new customer when the dialog button is pressed. The values captured at construction are
 * packed into a Customer, written through CustomerDatabaseHelper, and confirmed with a short
 * toast.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.Toast;

import java.util.Date;

import bramevik.prophet.astrology.english.cloud.Customer;
import bramevik.prophet.astrology.english.cloud.Gender;

/**
 * The Save button of a chart screen's "Save Customer" dialog (kind 0 Compatibility, 1 Horoscope):
 * stores the person in the customer list. The place is "NAME,lat,long,tz,tzname".
 */
public final class SaveCustomerListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final String name;
    public final Gender gender;
    public final Date time;
    public final String place;
    public final String star;
    public final byte kind;

    public SaveCustomerListener(Activity activity, String name, Gender gender, Date time, String place,
                                String star, byte kind) {
        this.activity = activity;
        this.name = name;
        this.gender = gender;
        this.time = time;
        this.place = place;
        this.star = star;
        this.kind = kind;
    }

    /**
     * The which argument is ignored, so any button given this listener saves.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only name, gender, time, place and star are filled; the six trailing fields are null.
        // The write runs on the thread that delivers the click.
        new CustomerDatabaseHelper(activity, (byte) 0).save(
                new Customer(name, gender, time, place, star, null, null, null, null, null, null));
        // The toast is the customer's name followed by " saved".
        Toast.makeText(activity, name + " saved", Toast.LENGTH_SHORT).show();
    }
}
