/*
 * Builds one of three wheel-picker dialogs, and the constructor used sets mode: a time zone list
 * (2), a rise/set offset with two numeric wheels (1), or a day/month/year date (0). Each
 * constructor stacks a row of wheels above a padded row with one "Set" button and stretches the
 * window to full width. It then fills the wheels from adapters and moves them to their starting
 * positions. The wheels are handed to a click listener, which reads them when Set is pressed; the
 * dialog itself never reads a selection.
 */
package unnamed;

import android.app.Dialog;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import java.util.Calendar;

import bramevik.prophet.astrology.english.DrawerBasicActivity;

/**
 * A dialog with wheel pickers for a date, a time zone or a rise/set offset, depending on the
 * constructor used.
 */
public final class WheelDialog extends Dialog {
    /**
     * Records which constructor built the dialog: 0 for a date, 1 for a rise/set offset, 2 for a
     * time zone. It is fixed once construction ends.
     */
    public final byte mode;

    /**
     * Time zone picker; v is matched as a substring against the zone labels to choose the starting
     * row.
     */
    public WheelDialog(final DrawerBasicActivity b, String v, final StringSelectListener p) {
        super(b);
        mode = 2;

        LinearLayout top = new LinearLayout(b); top.setOrientation(LinearLayout.VERTICAL);
        LinearLayout two = new LinearLayout(b);
        LinearLayout three = new LinearLayout(b);
        Button t = new Button(b); t.setText("Set");
        final WheelView timez = new WheelView(b);
        two.addView(timez, new TableLayout.LayoutParams(TableLayout.LayoutParams.FILL_PARENT, TableLayout.LayoutParams.WRAP_CONTENT, 1));
        // Must stay before setContentView, because Android rejects window features requested after
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        three.addView(t, new TableLayout.LayoutParams(TableLayout.LayoutParams.FILL_PARENT, TableLayout.LayoutParams.WRAP_CONTENT, 1));
        three.setPadding(20, 20, 20, 20);
        two.setPadding(5, 5, 5, 5);
        top.addView(two);
        top.addView(three);
        setContentView(top);
        // Full screen width, while the height follows the content.
        getWindow().setLayout(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final String[] zoneArray = {
                "GMT+0:00, Greenwich Mean Time(GMT)", "GMT+0:00, Universal Coordinated Time(UTC)",
                "GMT+1:00, European Central Time(ECT)", "GMT+2:00, Eastern European Time(EET)",
                "GMT+2:00, (Arabic) Egypt Standard Time(ART)", "GMT+3:00, Eastern African Time(EAT)",
                "GMT+3:30, Middle East Time(MET)", "GMT+4:00, Near East Time(NET)",
                "GMT+5:00, Pakistan Lahore Time(PLT)", "GMT+5:30, India Standard Time(IST)",
                "GMT+6:00, Bangladesh Standard Time(BST)", "GMT+7:00, Vietnam Standard Time(VST)",
                "GMT+8:00, China Taiwan Time(CTT)", "GMT+9:00, Japan Standard Time(JST)",
                "GMT+9:30, Australia Central Time(ACT)", "GMT+10:00, Australia Eastern Time(AET)",
                "GMT+11:00, Solomon Standard Time(SST)", "GMT+12:00, New Zealand Standard Time(NST)",
                "GMT-11:00, Midway Islands Time(MIT)", "GMT-10:00, Hawaii Standard Time(HST)",
                "GMT-9:00, Alaska Standard Time(AST)", "GMT-8:00, Pacific Standard Time(PST)",
                "GMT-7:00, Phoenix Standard Time(PNT)", "GMT-7:00, Mountain Standard Time(MST)",
                "GMT-6:00, Central Standard Time(CST)", "GMT-5:00, Eastern Standard Time(EST)",
                "GMT-5:00, Indiana Eastern Standard Time(IET)", "GMT-4:00, Puerto Rico and US Virgin Islands Time(PRT)",
                "GMT-3:30, Canada Newfoundland Time(CNT)", "GMT-3:00, Argentina Standard Time(AGT)",
                "GMT-3:00, Brazil Eastern Time(BET)", "GMT-1:00, Central African Time(CAT)"
        };
        WheelAdapter adapter = new ArrayWheelAdapter(b, zoneArray, (byte) 5);

        adapter.textSize = 20;
        timez.setViewAdapter(adapter);
        int ss = 0;
        // ss stops at the index of the first label that contains v; for example, "IST" gives 9.
        // With no match it finishes at 32, the array's length.
        for (int j = 0; j < 32; j++, ss++) if (zoneArray[j].contains(v)) break;
        timez.setCurrentItem(ss);
        // Cyclic, so scrolling past the last zone wraps back to the first.
        timez.setCyclic(true);

        // The listener gets zoneArray too, so it can turn the chosen wheel index back into a
        // label.
        t.setOnClickListener(new TimeZoneClickListener(this, p, timez, zoneArray));
    }

    /**
     * Rise/set picker: the first wheel offers rise+, set+, rise- and set-, starting at typeIndex,
     * and the two numeric wheels start at firstIndex and secondIndex. Despite their names, day,
     * month and year hold these three values.
     */
    public WheelDialog(final DrawerBasicActivity b, int typeIndex, int firstIndex, int secondIndex, final RiseSetListener p) {
        super(b);
        mode = 1;

        LinearLayout top = new LinearLayout(b); top.setOrientation(LinearLayout.VERTICAL);
        LinearLayout two = new LinearLayout(b);
        LinearLayout three = new LinearLayout(b);
        Button t = new Button(b); t.setText("Set");
        final WheelView day = new WheelView(b);
        final WheelView month = new WheelView(b);
        final WheelView year = new WheelView(b);
        two.addView(day, new TableLayout.LayoutParams(TableLayout.LayoutParams.FILL_PARENT, TableLayout.LayoutParams.WRAP_CONTENT, 1));
        two.addView(month, new TableLayout.LayoutParams(TableLayout.LayoutParams.FILL_PARENT, TableLayout.LayoutParams.WRAP_CONTENT, 1));
        two.addView(year, new TableLayout.LayoutParams(TableLayout.LayoutParams.FILL_PARENT, TableLayout.LayoutParams.WRAP_CONTENT, 1));
        three.addView(t, new TableLayout.LayoutParams(TableLayout.LayoutParams.FILL_PARENT, TableLayout.LayoutParams.WRAP_CONTENT, 1));
        three.setPadding(20, 20, 20, 20);
        top.addView(two);
        top.addView(three);
        setContentView(top);
        getWindow().setLayout(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        String[] monthArray2 = {"rise+", "set+", "rise-", "set-"};
        WheelAdapter adapter = new ArrayWheelAdapter(b, monthArray2, (byte) 4);

        adapter.textSize = 18;
        day.setViewAdapter(adapter);
        day.setCurrentItem(typeIndex);
        day.setCyclic(true);

        NumericWheelAdapter numericWheelAdapter2 = new NumericWheelAdapter(b);
        month.setViewAdapter(numericWheelAdapter2);
        month.setCurrentItem(firstIndex);
        month.setCyclic(true);

        NumericWheelAdapter numericWheelAdapter3 = new NumericWheelAdapter(b);
        year.setViewAdapter(numericWheelAdapter3);
        year.setCurrentItem(secondIndex);
        year.setCyclic(true);

        // DateSetClickListener is shared with the date constructor; here it gets the wheels in
        // type, first number, second number order, with flag 2.
        t.setOnClickListener(new DateSetClickListener(this, p, day, month, year, (byte) 2));
    }

    /**
     * Date picker; month and day are 1-based and become 0-based wheel positions by subtracting
     * one.
     */
    public WheelDialog(final DrawerBasicActivity b, int year, int month, int day, final DegreeListener3 p) {
        super(b);
        mode = 0;

        LinearLayout top = new LinearLayout(b); top.setOrientation(LinearLayout.VERTICAL);
        LinearLayout two = new LinearLayout(b);
        LinearLayout three = new LinearLayout(b);
        Button t = new Button(b); t.setText("Set");
        final WheelView day2 = new WheelView(b);
        final WheelView month2 = new WheelView(b);
        final WheelView year2 = new WheelView(b);
        two.addView(day2, new TableLayout.LayoutParams(TableLayout.LayoutParams.FILL_PARENT, TableLayout.LayoutParams.WRAP_CONTENT, 1.1f));
        two.addView(month2, new TableLayout.LayoutParams(TableLayout.LayoutParams.FILL_PARENT, TableLayout.LayoutParams.WRAP_CONTENT, 1));
        two.addView(year2, new TableLayout.LayoutParams(TableLayout.LayoutParams.FILL_PARENT, TableLayout.LayoutParams.WRAP_CONTENT, 1));
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        three.addView(t, new TableLayout.LayoutParams(TableLayout.LayoutParams.FILL_PARENT, TableLayout.LayoutParams.WRAP_CONTENT, 1));
        three.setPadding(20, 20, 20, 20);
        top.addView(two);
        top.addView(three);
        setContentView(top);
        getWindow().setLayout(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Twelve entries give twelve rows, so wheel index 0 to 11 matches month 1 to 12 through
        // month - 1.
        final String[] monthArray = {"", "", "", "", "", "", "", "", "", "", "", ""};
        WheelAdapter adapter = new ArrayWheelAdapter(b, monthArray, (byte) 3);

        adapter.textSize = 20;
        month2.setViewAdapter(adapter);
        month2.setCurrentItem(month - 1);
        month2.setCyclic(true);

        Calendar.getInstance();
        // The year wheel starts at 1094, so its position is year - 1094; for example, 1194 sits at
        // index 100.
        NumericWheelAdapter numericWheelAdapter = new NumericWheelAdapter(b, 1094, 1294, (byte) 3);

        year2.setViewAdapter(numericWheelAdapter);
        year2.setCurrentItem(year - 1094);
        year2.setCyclic(true);

        // The day wheel starts at 1, so day 15 is index 14.
        NumericWheelAdapter day3 = new NumericWheelAdapter(b, 1, 32, (byte) 3);

        day2.setViewAdapter(day3);
        day2.setCurrentItem(day - 1);
        day2.setCyclic(true);

        // The wheels reach the listener in year, month, day order, the reverse of the on-screen
        // layout, with flag 1.
        t.setOnClickListener(new DateSetClickListener(this, p, year2, month2, day2, (byte) 1));
    }
}
