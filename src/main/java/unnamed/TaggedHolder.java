/*
 * Adapts one payload object to several UI callbacks: a customer popup menu, a date picker for the
 * ephemeris screen, a date picker for an end date, and a customer search box. Each callback casts
 * payload to the type its role expects, so a holder must be registered only for callbacks that
 * match the payload it was built with; a mismatch fails with ClassCastException. None of these
 * callbacks branch on kind. Both search callbacks go through g, which stores the query on the list
 * view and then asks the adapter's filter to apply it.
 */
package unnamed;

import android.app.Dialog;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.SearchView;

import java.util.Calendar;
import java.util.concurrent.ExecutorService;

import bramevik.prophet.astrology.english.Ephemeris2;
import bramevik.prophet.astrology.english.R;
import bramevik.prophet.astrology.english.RasiTurnActivity2;
import bramevik.prophet.astrology.english.cloud.Customer;
import bramevik.prophet.astrology.english.cloud.CustomerListView;

public final class TaggedHolder implements MenuBuilder.Callback, DegreeListener3, DateSelectListener,
        SearchView.OnQueryTextListener {

    // Selects which role this holder plays and how the payload is interpreted
    public final byte kind;
    /**
     * Every callback here reads this as one fixed type, so replacing it with an object of another
     * type breaks those casts.
     */
    public Object payload;

    @Override
    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        boolean handled = false;
        // The payload must be a PopupMenuHelper whose click listener targets a CustomerViewHolder;
        // with no listener the item is reported as unhandled.
        MenuItemListener clickListener = (MenuItemListener)((PopupMenuHelper)this.payload).menuItemClickListener;
        if(clickListener != null) {
            CustomerViewHolder holder = (CustomerViewHolder) clickListener.target;

            int itemId = item.getItemId() ;
            if (itemId == R.id.action_customer_select) {
                holder.selectCustomer();
            } else if (itemId == R.id.action_customer_edit) {
                holder.openEditor();
            } else if (itemId == R.id.action_customer_delete) {
                // -1 is RecyclerView's NO_POSITION, returned when the holder no longer maps to an
                // adapter item, so the delete is skipped.
                int position = holder.getAdapterPosition();
                if (position != -1) {
                    ViewResultCallback callback = holder.adapter.genderFilterState;
                    if (callback!=null) {
                        CustomerListView listView = callback.view;
                        ExecutorService executor = CustomerListView.syncExecutor;
                        // The adapter position is used directly as an index into the list view's
                        // customers, so the two must stay in the same order.
                        Customer customer = (Customer)listView.customers.get(position);
                        // Nothing is removed here; the confirmation step gets a TaggedCallback
                        // carrying the list view, the customer and tag 20.
                        BufferXor.confirmDelete(listView, customer, new TaggedCallback(listView, customer, (byte) 20));
                    }
                }
            }

            // Once a listener exists, any item counts as handled, including ids that match none of
            // the three actions.
            handled = true;
        }

        return handled;
    }

    @Override
    public void onDateSelected(Dialog dialog, int year, int month, int day) {
        dialog.dismiss();
        Ephemeris2 ephemeris = (Ephemeris2)this.payload;

        // The picked date is combined with the current hour and minute, and only year, month and
        // date are copied back, so the calendar keeps its time and its other fields.
        Calendar selected = ephemeris.horoscope.toCalendar(year, month, day, ephemeris.calendar.get(Calendar.HOUR_OF_DAY), ephemeris.calendar.get(Calendar.MINUTE));
        ephemeris.calendar.set(Calendar.YEAR, selected.get(Calendar.YEAR));
        ephemeris.calendar.set(Calendar.MONTH, selected.get(Calendar.MONTH));
        ephemeris.calendar.set(Calendar.DATE, selected.get(Calendar.DATE));
        ephemeris.updateEphemeris();
    }

    /**
     * The query is stored even when no adapter is attached yet, so it can still be read from the
     * list view later.
     */
    public void g(String query) {
        CustomerListView listView = (CustomerListView)this.payload;
        listView.searchQuery = query;
        CustomerAdapter adapter = listView.adapter;
        if (adapter != null) {
            adapter.filter.filter(query);
        }

    }

    /** The list filters as the text changes. */
    @Override
    public boolean onQueryTextChange(String newText) {
        g(newText);
        return true;
    }

    /** Returning false lets the SearchView close the keyboard. */
    @Override
    public boolean onQueryTextSubmit(String query) {
        g(query);
        return false;
    }

    @Override
    public void onDateSet(Dialog dialog, Calendar selected) {
        dialog.dismiss();
        RasiTurnActivity2 activity = (RasiTurnActivity2)this.payload;
        Calendar endDate = activity.endDate;
        // Calendar fields 1, 2 and 5 are YEAR, MONTH and DATE. Only years are compared, so a
        // picked year below the start year shows the toast and leaves endDate unchanged. Any day
        // in the start year or later is accepted.
        if (activity.startDate.get(1) > selected.get(1)) {
            // Duration 1 is Toast.LENGTH_LONG.
            Toast.makeText(activity.activity, "TO year should be gater than FROM year..", 1).show();
        } else {
            endDate.set(1, selected.get(1));
            endDate.set(2, selected.get(2));
            endDate.set(5, selected.get(5));
            activity.refresh();
        }
    }

    @Override
    public void dismissDialog(Dialog dialog) {
        dialog.dismiss();
    }

    @Override
    public void onMenuModeChange(MenuBuilder menu) {
        byte currentKind = this.kind;
    }

    /**
     * The caller picks both payload and kind, and nothing here checks that they agree.
     */
    public TaggedHolder(Object payload, byte kind) {
        this.kind = kind;
        this.payload = payload;
    }
}
