package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import bramevik.prophet.astrology.english.cloud.MessageListView;

/** While a message is typed, the newest messages (the list's top: it is newest first) stay in view. */
public final class TextWatchHandler implements TextWatcher {
    public final byte kind;
    public final MessageListView view;

    public TextWatchHandler(MessageListView view, byte kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        if (!view.messages.isEmpty()) {
            view.recyclerView.scrollToPosition(0);
        }
    }
}
