/*
 * Binds the message screen's list to rows inflated from cloud_message_item, one Message per
 * position in items. Each bind fills the sender, the formatted time, the text and the image, and
 * hides the text or image view when there is nothing to show. items is the caller's own list,
 * while allItems is a copy taken at construction. Later changes to the caller's list therefore
 * reach items but not allItems.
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
import bramevik.prophet.astrology.english.cloud.Message;

/**
 * The rows of the message screen: sender, time, text and image. items is the screen's list and
 * what the rows show; allItems is the unfiltered copy the search filter works from.
 */
public final class MessageAdapter extends ListAdapterBase {
    public final List items;
    public final ArrayList allItems;
    public final AdapterFilter filter = new AdapterFilter(this, (byte) 0);

    public MessageAdapter(List messages) {
        this.items = messages;
        this.allItems = new ArrayList<>(messages);
    }

    @Override
    public final int getItemCount() {
        // The count comes from items, the list that may be filtered, not from allItems.
        return items.size();
    }

    @Override
    public final ViewHolderBase onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Row(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cloud_message_item, parent, false));
    }

    @Override
    public final void onBindViewHolder(ViewHolderBase holder, int position) {
        Row row = (Row) holder;
        Message message = (Message) items.get(position);
        row.senderView.setText(message.getPublisherName());
        // A missing timestamp sets an empty time, so a recycled row does not keep the previous
        // message's time.
        row.timeView.setText(message.getTimestamp() != null
                ? VedicCalendar.formatDateTime(message.getTimestamp())
                : "");
        String text = message.getMessageText();
        row.textView.setText(text);
        // Text that is null or empty hides the view entirely, so the row takes up no space for it.
        row.textView.setVisibility(text == null || text.isEmpty() ? View.GONE : View.VISIBLE);
        if (message.getImgPath() != null && !message.getImgPath().isEmpty()) {
            row.imageView.setVisibility(View.VISIBLE);
            Glide.with(row.imageView.getContext()).load(message.getImgPath()).into(row.imageView);
        } else {
            // The pending Glide request is cleared first, so a load started for an earlier message
            // in this recycled row cannot finish into the view after it is hidden.
            Glide.with(row.imageView.getContext()).clear(row.imageView);
            row.imageView.setVisibility(View.GONE);
        }
    }

    /** One message row. */
    public static final class Row extends ViewHolderBase {
        public final TextView senderView;
        public final TextView timeView;
        public final TextView textView;
        public final ImageView imageView;

        public Row(View itemView) {
            super(itemView);
            senderView = itemView.findViewById(R.id.message_sender);
            timeView = itemView.findViewById(R.id.message_time);
            textView = itemView.findViewById(R.id.message_text);
            imageView = itemView.findViewById(R.id.message_image);
        }
    }
}
