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
        int selectedLatitude = this_.maxResults;
        int selectedLongitude = this_.selectedIndex;
        String[] strArr = this.timeZoneParts;
        String tzOffset = strArr[0];
        String tzName = strArr[1];
        int tzHour = VedicCalendar.accentColor;
        String tzMin = "N";
        // Coordinates are stored in millionths of a degree. For example, -12345678 becomes
        // 12.345678 with "S", which splits into 12 degrees and 20 minutes because 0.345678 × 60 =
        // 20.7 is truncated.
        double killCheck = selectedLatitude / 1000000.0d;
        double lat2 = selectedLongitude / 1000000.0d;
        if (selectedLatitude < 0) {
            killCheck = killCheck * -1.0;
            tzMin = "S";
        }
        String longEw;
        if (selectedLongitude < 0) {
            lat2 = lat2 * -1.0;
            longEw = "W";
        } else {
            longEw = "E";
        }
        // An offset like "UTC+05:30" stores TZHour "+05" (the first three characters are dropped)
        // and TZMin 30. Input without a colon or with non-numeric minutes throws here, before the
        // transaction starts.
        String[] allSplit = tzOffset.split(":");
        int intValue = Integer.parseInt(allSplit[1]);
        int tzHour2 = (int) killCheck;
        int longCalendarUtilDate = (int) ((killCheck - tzHour2) * 60.0d);
        int tzMin2 = (int) lat2;
        int tzHour3 = (int) ((lat2 - tzMin2) * 60.0d);
        String substring = allSplit[0].substring(3);
        SQLiteDatabase writableDB = dbHandler.getWritableDatabase();
        writableDB.beginTransaction();
        try {
            ContentValues values = new ContentValues();
            values.put("PLACE", place);
            values.put("LAT1", Integer.valueOf(tzHour2));
            values.put("LAT2", Integer.valueOf(longCalendarUtilDate));
            values.put("LATNS", tzMin);
            values.put("LONG1", Integer.valueOf(tzMin2));
            values.put("LONG2", Integer.valueOf(tzHour3));
            values.put("LONGEW", longEw);
            values.put("TZHour", substring);
            values.put("TZMin", Integer.valueOf(intValue));
            values.put("TZName", tzName);
            writableDB.insertOrThrow("LATLON", null, values);
            writableDB.setTransactionSuccessful();
        } catch (Exception unused) {
        } finally {
            writableDB.endTransaction();
            dbHandler.close();
        }
    }
}
