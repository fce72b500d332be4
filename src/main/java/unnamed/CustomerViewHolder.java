/*
 * Binds one customer row in a list. The constructor looks up the row's views and wires the click,
 * long-click, select, more and photo listeners back to this holder. openEditor and selectCustomer
 * both map the holder's adapter position to an entry in the CustomerListView's customers list,
 * reached through state objects held by the adapter. openEditor starts CustomerEdit with that
 * customer attached; selectCustomer returns the customer's place, time, name and gender to the
 * caller as an activity result and closes the screen. showPopupMenu builds and shows the row's
 * overflow menu, hiding the select item when the adapter's showAddButton is false.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.view.SupportMenuInflater;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;

import java.util.concurrent.ExecutorService;

import bramevik.prophet.astrology.english.R;
import bramevik.prophet.astrology.english.cloud.Customer;
import bramevik.prophet.astrology.english.cloud.CustomerEdit;
import bramevik.prophet.astrology.english.cloud.CustomerListView;
import bramevik.prophet.astrology.english.cloud.Gender;

public final class CustomerViewHolder extends ViewHolderBase {
    public final TextView createdView;
    public final TextView genderView;
    public final ImageView photoView;
    public final TextView placeView;
    public final ProgressBar progressBar;
    public final TextView starView;
    public final TextView timeView;
    public final CustomerAdapter adapter;
    public final TextView nameView;
    public final ImageButton moreButton;
    public final TextView selectButton;

    /**
     * All view lookups run once here so later code can reuse the fields; selectButton, moreButton
     * and photoView must exist in the layout, because listeners are set on them right away.
     */
    public CustomerViewHolder(CustomerAdapter adapter, View itemView) {
        super(itemView);

        this.adapter = adapter;
        this.nameView = (TextView) itemView.findViewById(R.id.customer_name);
        this.timeView = (TextView) itemView.findViewById(R.id.customer_time);
        this.placeView = (TextView) itemView.findViewById(R.id.customer_place);
        this.createdView = (TextView) itemView.findViewById(R.id.customer_created);
        this.genderView = (TextView) itemView.findViewById(R.id.customer_gender);
        this.starView = (TextView) itemView.findViewById(R.id.customer_star);
        this.selectButton = (TextView) itemView.findViewById(R.id.btnSelect);
        this.moreButton = (ImageButton) itemView.findViewById(R.id.btnMore);
        this.photoView = (ImageView) itemView.findViewById(R.id.imgPhoto);
        this.progressBar = (ProgressBar) itemView.findViewById(R.id.prograssBar);
        // The item, select button, more button and photo each get their own ClickListenerAdapter
        // pointing at this holder, told apart only by the tag byte 0, 1, 2 or 3 passed with it.
        itemView.setOnClickListener(new ClickListenerAdapter(this, (byte) 0));
        itemView.setOnLongClickListener(new LongClickListener(this));
        this.selectButton.setOnClickListener(new ClickListenerAdapter(this, (byte) 1));
        this.moreButton.setOnClickListener(new ClickListenerAdapter(this, (byte) 2));
        this.photoView.setOnClickListener(new ClickListenerAdapter(this, (byte) 3));
    }

    /**
     * Opens CustomerEdit for the customer at this row's adapter position, passing it under the
     * extra key CustomerObj; it does nothing when the position is -1 or the adapter has no
     * nameFilterState.
     */
    public final void openEditor() {
        int position = this.getAdapterPosition();
        if (position != -1) {
            CustomerAdapter adapter = this.adapter;
            if (adapter.nameFilterState != null) {
                CustomerListView view = adapter.nameFilterState.view;
                ExecutorService executor = CustomerListView.syncExecutor;

                // The adapter position indexes view.customers directly, so that list must line up
                // with what the adapter shows; an out-of-range position throws.
                Customer customer = (Customer) view.customers.get(position);
                Intent intent = new Intent(view.getApplicationContext(), CustomerEdit.class);
                intent.putExtra("CustomerObj", customer);
                view.startActivity(intent);
            }
        }
    }

    /**
     * Returns the chosen customer to the activity that started the list, but only when both birth
     * time and birth place are set; otherwise it shows a long toast naming the customer and leaves
     * the screen open.
     */
    public final void selectCustomer() {
        int position = this.getAdapterPosition();
        if (position != -1) {
            CustomerAdapter adapter = this.adapter;
            if (adapter.placeFilterState != null) {
                CustomerListView view = adapter.placeFilterState.view;
                ExecutorService executor = CustomerListView.syncExecutor;

                Customer customer = (Customer) view.customers.get(position);
                // Time and place are checked separately but give the same message, so the user is
                // not told which one is missing.
                if (customer.getTime() == null) {
                    Toast.makeText(view, "Birth time or place is missing for " + customer.getName(), 1).show();
                } else if (customer.getPlace() == null) {
                    Toast.makeText(view, "Birth time or place is missing for " + customer.getName(), 1).show();
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("SelectedPlace", customer.getPlace());
                    // The time goes out twice: as text formatted by VedicCalendar.formatDateTime
                    // and as the raw millisecond value from its getTime().
                    intent.putExtra("Time", VedicCalendar.formatDateTime(customer.getTime()));
                    intent.putExtra("TimeMillis", customer.getTime().getTime());
                    intent.putExtra("SelectedName", customer.getName());
                    // A null gender is sent as Gender.Unknown, so the SelectedGender extra always
                    // carries a name.
                    intent.putExtra("SelectedGender",
                            (customer.getGender() != null ? customer.getGender() : Gender.Unknown).toString());
                    // -1 is Activity.RESULT_OK; finish() then hands this intent back to the
                    // calling activity.
                    view.setResult(-1, intent);
                    view.finish();
                }
            }
        }
    }

    /**
     * Anchors a popup to the tapped view, inflates cloud_customer_item into its menu, shows icons,
     * and routes item clicks to a MenuItemListener with tag 3.
     */
    public final void showPopupMenu(View view) {
        PopupMenuHelper popupMenu = new PopupMenuHelper(view.getContext(), view, 0, R.attr.popupMenuStyle, 0);
        SupportMenuInflater inflater = new SupportMenuInflater(view.getContext());
        MenuBuilder menu = (MenuBuilder) popupMenu.menu;
        inflater.inflate(R.menu.cloud_customer_item, menu);
        menu.findItem(R.id.action_customer_select).setVisible(this.adapter.showAddButton);
        MenuHelper.showIcons(view.getContext(), menu);
        popupMenu.menuItemClickListener = new MenuItemListener(this, (byte) 3);
        MenuPopupHelper popup = (MenuPopupHelper) popupMenu.popup;
        // An already visible popup is left alone; if it is not showing and tryShow returns false,
        // an IllegalStateException is thrown.
        if (!popup.isShowing()) {
            if (!popup.tryShow()) {
                throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
            }
        }
    }
}
