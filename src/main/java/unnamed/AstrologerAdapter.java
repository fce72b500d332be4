/*
 * Binds Astrologer entries to list rows and forwards taps to the list screen. items is the
 * caller's own list object, which AdapterFilter rewrites on each search. allItems is a copy taken
 * once in the constructor, so later changes to the screen's list reach the search only through a
 * new adapter. Row positions index items, the same list that openAstrologer reads.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import bramevik.prophet.astrology.english.R;
import bramevik.prophet.astrology.english.cloud.Astrologer;
import bramevik.prophet.astrology.english.cloud.AstrologerListView;

/**
 * The rows of the astrologer list: photo, name, phone and details; a tap opens the profile. items
 * is the screen's list; allItems is the unfiltered copy the search filter works from.
 */
public final class AstrologerAdapter extends ListAdapterBase {
    public final List items;
    public final ArrayList allItems;
    public final AdapterFilter filter = new AdapterFilter(this, (byte) 1);
    public final AstrologerListView view;

    public AstrologerAdapter(List astrologers, AstrologerListView view) {
        this.items = astrologers;
        this.allItems = new ArrayList<>(astrologers);
        this.view = view;
    }

    @Override
    public final int getItemCount() {
        // Counts the filtered list, so a search that matches nothing shows no rows.
        return items.size();
    }

    @Override
    public final ViewHolderBase onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Row(this, LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cloud_astrologer_item, parent, false));
    }

    @Override
    public final void onBindViewHolder(ViewHolderBase holder, int position) {
        Row row = (Row) holder;
        Astrologer astrologer = (Astrologer) items.get(position);
        row.nameView.setText(astrologer.getName());
        row.phoneView.setText(astrologer.getMobileNo());
        row.detailsView.setText(astrologer.getDetails());
        if (astrologer.getImgPath() != null && !astrologer.getImgPath().isEmpty()) {
            Glide.with(row.photoView.getContext()).load(astrologer.getImgPath()).centerCrop().into(row.photoView);
        } else {
            // Clearing first cancels any load still pending for a recycled row, so an earlier
            // astrologer's photo cannot land in this one. The placeholder icon is then shown.
            Glide.with(row.photoView.getContext()).clear(row.photoView);
            row.photoView.setImageResource(R.drawable.ic_person_white);
        }
    }

    /** One astrologer row. */
    public static final class Row extends ViewHolderBase implements View.OnClickListener {
        public final AstrologerAdapter adapter;
        public final ImageView photoView;
        public final TextView nameView;
        public final TextView phoneView;
        public final TextView detailsView;

        public Row(AstrologerAdapter adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
            photoView = itemView.findViewById(R.id.astrologer_photo);
            nameView = itemView.findViewById(R.id.astrologer_name);
            phoneView = itemView.findViewById(R.id.astrologer_phone);
            detailsView = itemView.findViewById(R.id.astrologer_details);
            itemView.setOnClickListener(this);
        }

        @Override
        public final void onClick(View v) {
            // getAdapterPosition gives -1 while the row has no valid position, for example during
            // a removal. Such taps are ignored instead of opening a wrong or missing entry.
            int position = getAdapterPosition();
            if (position != -1) {
                adapter.view.openAstrologer(position);
            }
        }
    }
}
