/*
 * Binds Customer records to rows inflated from cloud_customer_item and exposes an AdapterFilter
 * for searching. The constructor keeps the caller's list as the displayed items and also takes a
 * separate full copy for the filter to work from. onCreateViewHolder stores the parent's Context,
 * and onBindViewHolder later uses it for Glide image loads, so holders must be created before they
 * are bound. Each bind sets the name, time, place subtitle, added-date, gender, birth star and
 * photo, and shows the select button only when the adapter was built with showAddButton.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import bramevik.prophet.astrology.english.R;
import bramevik.prophet.astrology.english.cloud.Customer;
import bramevik.prophet.astrology.english.cloud.Gender;

public final class CustomerAdapter extends ListAdapterBase
        implements Filterable {
    /**
     * This is the same list object passed to the constructor. getItemCount and onBindViewHolder
     * both read it.
     */
    public final List items;
    /**
     * A snapshot taken at construction. Later changes to the caller's list do not appear here.
     */
    public final ArrayList allItems;
    public final AdapterFilter filter = new AdapterFilter(this, (byte) 2);
    public final boolean showAddButton;
    /**
     * Set in onCreateViewHolder and read by onBindViewHolder for Glide.
     */
    public Context context;
    public ViewResultCallback nameFilterState;
    public ViewResultCallback placeFilterState;
    public ViewResultCallback dateFilterState;
    public ViewResultCallback genderFilterState;

    public CustomerAdapter(ArrayList customerList, boolean showAddButton) {
        this.items = customerList;
        this.allItems = new ArrayList<>(customerList);
        this.showAddButton = showAddButton;
    }

    /**
     * Null gives an empty string, and fewer than four comma-separated parts return the text
     * unchanged. For example, "a, b, c, d, e" becomes "a · b c · d", and parts after the fourth
     * are dropped.
     */
    public static String formatSubtitle(String place) {
        if (place == null) return "";
        String[] parts = place.split(",");
        if (parts.length < 4) return place;
        return parts[0].trim() + " · " + parts[1].trim() + " " + parts[2].trim() + " · " + parts[3].trim();
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(ViewHolderBase holder, int position) {
        CustomerViewHolder holder2 = (CustomerViewHolder)holder;
        Customer customer = (Customer)this.items.get(position);

        holder2.nameView.setText(customer.getName());

        long createdAt = customer.getCreatedAt();
        // An empty string is used when there is no time, so a recycled row never keeps an earlier
        // customer's text.
        holder2.timeView.setText(customer.getTime() != null
            ? VedicCalendar.formatDateTime(customer.getTime()) : "");
        holder2.placeView.setText(formatSubtitle(customer.getPlace()));
        // Only a positive timestamp is shown, as "Added" plus a date in dd MMM yyyy format with
        // English month names. Otherwise the view is blanked and hidden on the next line.
        holder2.createdView.setText(createdAt > 0
            ? "Added " + new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(new Date(createdAt))
            : "");
        holder2.createdView.setVisibility(createdAt > 0 ? View.VISIBLE : View.GONE);
        // A null gender is shown as Gender.Unknown.
        Gender gender = customer.getGender() != null ? customer.getGender() : Gender.Unknown;
        holder2.genderView.setText(gender.toString());

        String birthStar = customer.getBirthStar();
        holder2.starView.setText(birthStar);
        // The star view is hidden when the value is null or empty.
        holder2.starView.setVisibility(birthStar == null || birthStar.isEmpty() ? View.GONE : View.VISIBLE);

        if (customer.getImgPath() != null && !customer.getImgPath().isEmpty()) {
            // The progress bar is shown before the Glide load starts. The ImageLoadCallback is
            // attached to the load as its listener.
            holder2.progressBar.setVisibility(View.VISIBLE);
            com.bumptech.glide.Glide.with(context)
                .load(customer.getImgPath())
                .addListener(new ImageLoadCallback(holder2, (byte)(1)))
                .into(holder2.photoView);
        } else {
            // Clearing the view's Glide request stops an earlier load for a recycled holder from
            // landing in this row. After that, the camera placeholder is set and the progress bar
            // is hidden.
            com.bumptech.glide.RequestManager manager = com.bumptech.glide.Glide.with(context);
            manager.clear(holder2.photoView);
            holder2.photoView.setImageResource(R.drawable.icon_camera);
            holder2.progressBar.setVisibility(View.INVISIBLE);
        }
        holder2.selectButton.setVisibility(showAddButton ? View.VISIBLE : View.GONE);
    }

    @Override
    public final ViewHolderBase onCreateViewHolder(ViewGroup parent, int viewType) {
        View customerLayout = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cloud_customer_item, parent, false);
        // Cached here so onBindViewHolder has a Context for Glide.
        this.context = parent.getContext();
        return new CustomerViewHolder(this, customerLayout);
    }

    @Override
    public final Filter getFilter() {
        return this.filter;
    }
}
