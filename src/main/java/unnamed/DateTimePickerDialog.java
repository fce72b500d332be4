/*
 * Builds a dialog of wheel pickers for choosing a date, or a date and a time, starting from a
 * given Calendar and passing the choice to a callback. Each constructor lays out the wheels and
 * buttons, then gives the month, year, hour and minute wheels their adapters and current items. It
 * then calls updateCalendar or updateDays to size the day wheel for the chosen month and year, and
 * only after that selects the day. A shared change listener watches the month and year wheels, and
 * the button click listeners receive the same wheels and callback. The type field sets the mode
 * and the style byte that updateCalendar gives its day adapter.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import java.util.Calendar;

import bramevik.prophet.astrology.english.DrawerBasicActivity;

public final class DateTimePickerDialog extends Dialog { 
	/**
	 * Mode of the dialog: always 1 from the first constructor, otherwise the value passed to the
	 * second; updateCalendar reads it to choose the day adapter's style byte.
	 */
	public final byte type; 
	/**
	 * Kept so updateDays and updateCalendar can build new day adapters after construction.
	 */
	public final Context context;
	
	/**
	 * Date and time mode with Set and Cancel buttons, fixed to type 1, reporting to a
	 * PlaceSelectListener.
	 */
	public DateTimePickerDialog(Context context, Calendar date, 
	final PlaceSelectListener callback) { 
		super(context); 
		this.type = 1;
		this.context = context; 
		LinearLayout wrapper = new LinearLayout(context); 
		wrapper.setOrientation(LinearLayout.VERTICAL); 
		LinearLayout datePickerLayout = new LinearLayout(context); 
		LinearLayout buttonLayout = new LinearLayout(context); 
		final Button setDate = new Button(context); 
		final Button cancelDate = new Button(context); 
		setDate.setText("Set"); 
		cancelDate.setText("Cancel"); 
		final WheelView month = new WheelView(context); 
		final WheelView year = new WheelView(context); 
		final WheelView day = new WheelView(context); 
		final WheelView hour = new WheelView(context); 
		final WheelView minutes = new WheelView(context); 
		// Wheels sit side by side in day, month, year, hour, minute order; day, hour and minute
		// get weight 1.1 against 1 for month and year, so those three take slightly more width.
		datePickerLayout.addView(day, new TableLayout.LayoutParams( 
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, 1.1f)); 
		datePickerLayout.addView(month, new TableLayout.LayoutParams( 
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, 1f)); 
		datePickerLayout.addView(year, new TableLayout.LayoutParams( 
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, 1f)); 
		datePickerLayout.addView(hour, new TableLayout.LayoutParams( 
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, 1.1f)); 
		datePickerLayout.addView(minutes, new TableLayout.LayoutParams( 
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, 1.1f)); 
		// Must come before setContentView, because Android rejects window features requested after
		// content has been set.
		requestWindowFeature(Window.FEATURE_NO_TITLE); 
		buttonLayout.addView(setDate, new TableLayout.LayoutParams( 
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, 1f)); 
		buttonLayout.addView(cancelDate, new TableLayout.LayoutParams( 
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, 1f)); 
		buttonLayout.setPadding(5, 5, 5, 5); 
		wrapper.addView(datePickerLayout); 
		wrapper.addView(buttonLayout); 
		setContentView(wrapper); 
		// Done after setContentView so the window spans the full width while its height follows
		// the wheels.
		getWindow().setLayout( LayoutParams.FILL_PARENT, 
				LayoutParams.WRAP_CONTENT); 
		// One listener is shared by the month and year wheels, the only two whose values change
		// the number of days; its last byte marks it as built by this constructor.
		DateTimeChangeListener listener = new DateTimeChangeListener(this, year, month, day, hour, minutes, (byte) 0); 
		// month 
		int curMonth = date.get(Calendar.MONTH); 
		// Twelve entries, so the item index matches Calendar.MONTH (0 to 11) and setCurrentItem
		// can take curMonth directly.
		String months[] = new String[] { "", "", "", "", 
				"", "", "", "", "", "", "", "" }; 
		WheelAdapter adapter = new ArrayWheelAdapter(context, months, type); 
		adapter.textSize = 20; 
		month.setViewAdapter(adapter ); 
		month.setCurrentItem(curMonth); 
		month.addChangingListener(listener); 
		month.setCyclic(true); 
		// year 
		Calendar calendar = Calendar.getInstance(); 
		int curYear = date.get(Calendar.YEAR); 
		// Despite the names, the range is the current year minus and plus 100, taken from the
		// clock rather than from date: with current year Y the wheel holds 201 items, Y-100 to
		// Y+100.
		int currentMinusFive = calendar.get(Calendar.YEAR) - 100; 
		int currentPlusFive = calendar.get(Calendar.YEAR) + 100; 
		NumericWheelAdapter yearsPickerAdapter = new 
				NumericWheelAdapter(context, currentMinusFive, 
						currentPlusFive , type); 

		year.setViewAdapter(yearsPickerAdapter); 
		// The item index is the offset from the first year, so a date in year Y-3 gives index 97;
		// updateDays and updateCalendar turn it back into a year by adding Y-100.
		year.setCurrentItem(curYear - currentMinusFive); 
		year.addChangingListener(listener); 
		year.setCyclic(true); 
		// day 
		int dayOfMonth = date.get(Calendar.DAY_OF_MONTH); 
		// Runs after the year and month wheels have their items, since it reads them; it installs
		// a day adapter of the right length, which must exist before the day can be selected.
		updateCalendar(year, month, day, hour, minutes); 
		// Index 0 is day 1, so the 15th is item 14.
		day.setCurrentItem(dayOfMonth - 1); 
		day.setCyclic(true); 
		// hour 
		int curHour = date.get(Calendar.HOUR_OF_DAY); 
		// Index equals the hour 0 to 23, which lets updateCalendar copy getCurrentItem straight
		// into HOUR_OF_DAY; the minutes wheel below works the same way for 0 to 59.
		hour.setViewAdapter(new NumericWheelAdapter(context, 00, 23 , type)); 

		hour.setCurrentItem(curHour); 
		hour.setCyclic(true); 
		// minutes 
		int curMinutes = date.get(Calendar.MINUTE); 
		minutes.setViewAdapter(new NumericWheelAdapter(context, 00, 59 , type)); 

		minutes.setCurrentItem(curMinutes); 
		minutes.setCyclic(true); 

		// Byte 1 sets this cancel listener apart from the one in the date-only branch, which gets
		// 0.
		cancelDate.setOnClickListener(new CancelClickListener(this, callback, (byte) 1));

		// Gets all five wheels so it can read the final selection when Set is pressed; byte 0
		// marks this constructor.
		setDate.setOnClickListener(new DateTimeSetClickListener(this, year, month, day, hour, minutes, callback, (byte) 0)); 
	}

	// type 2 shows date and time without a cancel button, any other type shows the date only
	public DateTimePickerDialog(DrawerBasicActivity context, Calendar date, 
			final DateSelectListener callback, byte type) { 
		super(context); 
		this.type = type;
		this.context = context; 
		LinearLayout wrapper = new LinearLayout(context); 
		wrapper.setOrientation(LinearLayout.VERTICAL); 
		LinearLayout datePickerLayout = new LinearLayout(context); 
		LinearLayout buttonLayout = new LinearLayout(context); 
		final Button setDate = new Button(context); 
		// Adapters in this branch use style byte 2, the same byte updateCalendar chooses whenever
		// type is not 1.
		if (type == 2) {
			setDate.setText("Set"); 
			final WheelView month = new WheelView(context); 
			final WheelView year = new WheelView(context); 
			final WheelView day = new WheelView(context); 
			final WheelView hour = new WheelView(context); 
			final WheelView minutes = new WheelView(context); 
			datePickerLayout.addView(day, new TableLayout.LayoutParams( 
					LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, 1.1f)); 
			datePickerLayout.addView(month, new TableLayout.LayoutParams( 
					LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, 1f)); 
			datePickerLayout.addView(year, new TableLayout.LayoutParams( 
					LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, 1f)); 
			datePickerLayout.addView(hour, new TableLayout.LayoutParams( 
					LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, 1.1f)); 
			datePickerLayout.addView(minutes, new TableLayout.LayoutParams( 
					LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, 1.1f)); 
			requestWindowFeature(Window.FEATURE_NO_TITLE); 
			buttonLayout.addView(setDate, new TableLayout.LayoutParams( 
					LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, 1f)); 
			// Set is the only button in this row, so there is no Cancel, and the row is padded 20
			// on each side rather than 5.
			buttonLayout.setPadding(20, 20, 20, 20); 
			wrapper.addView(datePickerLayout); 
			wrapper.addView(buttonLayout); 
			setContentView(wrapper); 
			getWindow().setLayout( LayoutParams.FILL_PARENT, 
					LayoutParams.WRAP_CONTENT); 
			// Byte 1 marks the listener as belonging to the Set-only date and time mode.
			DateTimeChangeListener listener = new DateTimeChangeListener(this, year, month, day, hour, minutes, (byte) 1); 
			// month 
			int curMonth = date.get(Calendar.MONTH); 
			String months[] = new String[] { "", "", "", "", 
					"", "", "", "", "", "", "", "" }; 
			WheelAdapter adapter = new ArrayWheelAdapter(context, months, (byte) 2); 
			adapter.textSize = 20; 
			month.setViewAdapter(adapter); 
			month.setCurrentItem(curMonth); 
			month.addChangingListener(listener); 
			month.setCyclic(true); 
			// year 
			Calendar calendar = Calendar.getInstance(); 
			int curYear = date.get(Calendar.YEAR); 
			int currentMinusFive = calendar.get(Calendar.YEAR) - 100; 
			int currentPlusFive = calendar.get(Calendar.YEAR) + 100; 
			NumericWheelAdapter yearsPickerAdapter = new NumericWheelAdapter( 
					context , currentMinusFive , currentPlusFive , (byte) 2); 
			year.setViewAdapter(yearsPickerAdapter); 
			year.setCurrentItem(curYear - currentMinusFive); 
			year.addChangingListener(listener); 
			year.setCyclic(true); 
			// day 
			int dayOfMonth = date.get(Calendar.DAY_OF_MONTH); 
			updateCalendar(year, month, day, hour, minutes); 
			day.setCurrentItem(dayOfMonth - 1); 
			day.setCyclic(true); 
			// hour 
			int curHour = date.get(Calendar.HOUR_OF_DAY); 
			hour.setViewAdapter(new NumericWheelAdapter(context, 0, 23, (byte) 2)); 
			hour.setCurrentItem(curHour); 
			hour.setCyclic(true); 
			// minutes 
			int curMinutes = date.get(Calendar.MINUTE); 
			minutes.setViewAdapter(new NumericWheelAdapter(context, 0, 59, (byte) 2)); 
			minutes.setCurrentItem(curMinutes); 
			minutes.setCyclic(true); 

			// Byte 1 distinguishes this from the first constructor's set listener, and the
			// callback here is a DateSelectListener.
			setDate.setOnClickListener(new DateTimeSetClickListener(this, year, month, day, hour, minutes, callback, (byte) 1)); 
		} else {
			// Covers every type other than 2, including 1; these adapters use style byte 0
			// whatever the type is, and the day wheel is sized by updateDays, which also uses 0.
			final Button cancelDate = new Button(context); 
			setDate.setText("Set"); 
			cancelDate.setText("Cancel"); 
			final WheelView month = new WheelView(context); 
			final WheelView year = new WheelView(context); 
			final WheelView day = new WheelView(context); 
			datePickerLayout.addView(day, new TableLayout.LayoutParams( 
					LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, 1.1f)); 
			datePickerLayout.addView(month, new TableLayout.LayoutParams( 
					LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, 1f)); 
			datePickerLayout.addView(year, new TableLayout.LayoutParams( 
					LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, 1f)); 
			requestWindowFeature(Window.FEATURE_NO_TITLE); 
			buttonLayout.addView(setDate, new TableLayout.LayoutParams( 
					LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, 1f)); 
			buttonLayout.addView(cancelDate, new TableLayout.LayoutParams( 
					LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, 1f)); 
			buttonLayout.setPadding(5, 5, 5, 5); 
			wrapper.addView(datePickerLayout); 
			wrapper.addView(buttonLayout); 
			setContentView(wrapper); 
			getWindow().setLayout( LayoutParams.FILL_PARENT, 
					LayoutParams.WRAP_CONTENT); 
			// The date-only listener gets just the three date wheels.
			DateChangeListener listener = new DateChangeListener(this, year, month, day); 
			// month 
			int curMonth = date.get(Calendar.MONTH); 
			String months[] = new String[] { "", "", "", "", 
					"", "", "", "", "", "", "", "" }; 
			WheelAdapter adapter = new ArrayWheelAdapter( context , months , (byte) 0); 
			adapter.textSize = 20; 
			month.setViewAdapter(adapter); 
			month.setCurrentItem(curMonth); 
			month.addChangingListener(listener); 
			month.setCyclic(true); 
			// year 
			Calendar calendar = Calendar.getInstance(); 
			int curYear = date.get(Calendar.YEAR); 
			int currentMinusFive = calendar.get(Calendar.YEAR) - 100; 
			int currentPlusFive = calendar.get(Calendar.YEAR) + 100; 
			NumericWheelAdapter yearsPickerAdapter = new NumericWheelAdapter( 
					context , currentMinusFive , currentPlusFive , (byte) 0); 
			year.setViewAdapter(yearsPickerAdapter); 
			year.setCurrentItem(curYear - currentMinusFive); 
			year.addChangingListener(listener); 
			year.setCyclic(true); 
			// day 
			int dayOfMonth = date.get(Calendar.DAY_OF_MONTH); 
			// updateDays, not updateCalendar, because this mode has no hour or minute wheels to
			// read.
			updateDays(year, month, day); 
			day.setCurrentItem(dayOfMonth - 1); 
			day.setCyclic(true); 

			setDate.setOnClickListener(new DateSetClickListener(this, year, month, day, callback));


			cancelDate.setOnClickListener(new CancelClickListener(this, callback, (byte) 0));
		}

	}

	// counts days 
	public Calendar updateDays(WheelView year, WheelView month, WheelView day) { 
		// Recomputes the year from the wheel index by adding back the current year minus 100, the
		// same base the constructors used for the year adapter.
		Calendar calendar = Calendar.getInstance(); 
		int currentMinusFive = calendar.get(Calendar.YEAR) - 100; 
		int year_num = year.getCurrentItem() + currentMinusFive; 
		int maxDays[] = new int[] { 31, 29, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31 }; 
		int monthIndex = month.getCurrentItem(); 
		// Replaces the February entry: 29 when year_num divides by 4, otherwise 28, so month index
		// 1 in such a year gives a 29-day wheel.
		maxDays[1] = (year_num % 4 == 0) ? 29 : 28; 
		int max_num = maxDays[monthIndex]; 
		NumericWheelAdapter dayAdapter = new NumericWheelAdapter(context, 1, max_num, (byte) 0); 

		day.setViewAdapter(dayAdapter); 
		// Read after the new adapter is installed; a day past the month's end is pulled back, so
		// the 31st (item 30) in a 30-day month becomes the 30th, item 29.
		int curDay = day.getCurrentItem() + 1; 
		int dayNum = Math.min(max_num, curDay); 
		day.setCurrentItem(dayNum - 1, true); 
		// Only year, month and day are set; hour, minute and smaller fields keep the current time
		// from getInstance.
		calendar.set(Calendar.YEAR, year_num); 
		calendar.set(Calendar.MONTH, month.getCurrentItem()); 
		calendar.set(Calendar.DAY_OF_MONTH, dayNum); 
		return calendar; 
	}

	// counts days 
	public Calendar updateCalendar(WheelView year, WheelView month, WheelView day, WheelView hour, WheelView minutes) { 
		// Same steps as updateDays, but the day adapter's byte follows type (1 stays 1, anything
		// else becomes 2) and the result also takes the hour and minute from their wheels.
		Calendar calendar = Calendar.getInstance(); 
		int currentMinusFive = calendar.get(Calendar.YEAR) - 100; 
		int year_num = year.getCurrentItem() + currentMinusFive; 
		int maxDays[] = new int[] { 31, 29, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31 }; 
		int monthIndex = month.getCurrentItem(); 
		maxDays[1] = (year_num % 4 == 0) ? 29 : 28; 
		int max_num = maxDays[monthIndex]; 
		NumericWheelAdapter dayAdapter = new NumericWheelAdapter(context, 1, max_num, (byte) (type == 1 ? 1 : 2)); 

		day.setViewAdapter(dayAdapter); 
		int curDay = day.getCurrentItem() + 1; 
		int dayNum = Math.min(max_num, curDay); 
		day.setCurrentItem(dayNum - 1, true); 
		calendar.set(Calendar.YEAR, year_num); 
		calendar.set(Calendar.MONTH, month.getCurrentItem()); 
		calendar.set(Calendar.DAY_OF_MONTH, dayNum); 
		// Wheel indices equal the hour and minute because those adapters start at 0.
		calendar.set(Calendar.HOUR_OF_DAY, hour.getCurrentItem()); 
		calendar.set(Calendar.MINUTE, minutes.getCurrentItem()); 
		return calendar; 
	}
}
