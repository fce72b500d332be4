/*
 * Saves the place picked in the search dialog as a LATLON row when the dialog button is clicked.
 * Each coordinate becomes whole degrees, whole minutes and a hemisphere letter, and the time-zone
 * offset is split into hours and minutes. The insert runs in one transaction. The time-zone array
 * holds the offset at index 0 and the name at index 1.
 */
package unnamed;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class SaveLocationClickListener implements DialogInterface.OnClickListener {
    public final PlaceSearchDialogFragment fragment;
    public final EventHolder event;
    public final String[] timeZoneParts;

    public SaveLocationClickListener(PlaceSearchDialogFragment placeSearchDialogFragment, EventHolder eventHolder, String[] strArr) {
        this.fragment = placeSearchDialogFragment;
        this.event = eventHolder;
        this.timeZoneParts = strArr;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        PlaceSearchDialogFragment this_ = this.fragment;
        SQLiteOpenHelper dbHandler = new DatabaseHelper(this_.getContext());
        String place = this.event.place;
        int selectedLatitude = this_.selectedLatitude;
        int selectedLongitude = this_.selectedLongitude;
        String[] strArr = this.timeZoneParts;
        String tzOffset = strArr[0];
        String tzName = strArr[1];
        String latNS = "N";
        // Coordinates arrive as integer millionths of a degree, so 12971599 becomes 12.971599. A
        // negative value such as -12971599 becomes 12.971599 with "S".
        double latitude = selectedLatitude / 1000000.0d;
        double longitude = selectedLongitude / 1000000.0d;
        if (selectedLatitude < 0) {
            latitude = latitude * -1.0;
            latNS = "S";
        }
        String longEw;
        if (selectedLongitude < 0) {
            longitude = longitude * -1.0;
            longEw = "W";
        } else {
            longEw = "E";
        }
        // For an offset such as "UTC+05:30", the split gives "UTC+05" and "30", so tzMinutes is
        // 30. Dropping three characters then makes tzHours "+05". This parsing runs before the
        // database is opened for writing.
        String[] allSplit = tzOffset.split(":");
        int tzMinutes = Integer.parseInt(allSplit[1]);
        int latDegrees = (int) latitude;
        // The casts truncate: 12.971599 gives 12 degrees, and 0.971599 × 60 = 58.3 is stored as 58
        // minutes.
        int latMinutes = (int) ((latitude - latDegrees) * 60.0d);
        int longDegrees = (int) longitude;
        int longMinutes = (int) ((longitude - longDegrees) * 60.0d);
        String tzHours = allSplit[0].substring(3);
        SQLiteDatabase writableDB = dbHandler.getWritableDatabase();
        writableDB.beginTransaction();
        try {
            ContentValues values = new ContentValues();
            values.put("PLACE", place);
            values.put("LAT1", Integer.valueOf(latDegrees));
            values.put("LAT2", Integer.valueOf(latMinutes));
            values.put("LATNS", latNS);
            values.put("LONG1", Integer.valueOf(longDegrees));
            values.put("LONG2", Integer.valueOf(longMinutes));
            values.put("LONGEW", longEw);
            values.put("TZHour", tzHours);
            values.put("TZMin", Integer.valueOf(tzMinutes));
            values.put("TZName", tzName);
            // If insertOrThrow throws, the catch skips setTransactionSuccessful, so endTransaction
            // rolls the insert back.
            writableDB.insertOrThrow("LATLON", null, values);
            writableDB.setTransactionSuccessful();
        } catch (Exception unused) {
        } finally {
            writableDB.endTransaction();
            dbHandler.close();
        }
    }
}
