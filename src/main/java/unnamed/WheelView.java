package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A picker column: shows the current item of its adapter between the previous and the next one.
 * A tap on the upper or lower row, or a drag up or down, moves the current item; a cyclic wheel
 * wraps around at its ends. Each change is told to the changing listeners.
 */
public class WheelView extends LinearLayout {
    public WheelAdapter viewAdapter;
    public int currentItem;
    public boolean cyclic;
    public final List<WheelChangeListener> changingListeners = new ArrayList<>();
    private float downY;

    public WheelView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
    }

    public void setViewAdapter(WheelAdapter adapter) {
        viewAdapter = adapter;
        showItems();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        showItems();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        setCurrentItem(index, false);
    }

    /**
     * An index outside the items wraps on a cyclic wheel and is ignored otherwise; the wheel moves
     * at once whether animated or not.
     */
    public void setCurrentItem(int index, boolean animated) {
        int count = viewAdapter == null ? 0 : viewAdapter.getCount();
        if (count == 0) {
            return;
        }
        if (index < 0 || index >= count) {
            if (!cyclic) {
                return;
            }
            index = ((index % count) + count) % count;
        }
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            showItems();
            for (WheelChangeListener listener : new ArrayList<>(changingListeners)) {
                listener.onChanged(this, old, currentItem);
            }
        }
    }

    public void addChangingListener(WheelChangeListener listener) {
        changingListeners.add(listener);
    }

    private void showItems() {
        removeAllViews();
        int count = viewAdapter == null ? 0 : viewAdapter.getCount();
        for (int offset = -1; offset <= 1; offset++) {
            int index = currentItem + offset;
            if (cyclic && count > 0) {
                index = ((index % count) + count) % count;
            }
            View view = count > 0 ? viewAdapter.getView(index, null, this) : null;
            if (view == null) {
                TextView blank = new TextView(getContext());
                if (viewAdapter != null) {
                    viewAdapter.configureText(blank);
                }
                view = blank;
            }
            if (offset != 0) {
                view.setAlpha(0.4f);
            }
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                float dy = event.getY() - downY;
                int rowHeight = Math.max(1, getHeight() / 3);
                if (Math.abs(dy) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    int steps = Math.round(-dy / rowHeight);
                    setCurrentItem(currentItem + (steps == 0 ? (dy < 0 ? 1 : -1) : steps));
                } else if (event.getY() < rowHeight) {
                    setCurrentItem(currentItem - 1);
                } else if (event.getY() > getHeight() - rowHeight) {
                    setCurrentItem(currentItem + 1);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }
}
