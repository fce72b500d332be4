/*
 * Supplies a WheelView's entries straight from a String array.
 */
package unnamed;

import android.content.Context;

/** The items of a WheelView taken from an array of strings. */
public final class ArrayWheelAdapter extends WheelAdapter {
    public final String[] items;
    public final byte style;

    public ArrayWheelAdapter(Context context, String[] items, byte style) {
        super(context);
        this.items = items;
        this.style = style;
    }

    @Override
    public int getCount() {
        return items.length;
    }

    @Override
    public CharSequence getItem(int index) {
        // Out-of-range indexes give null: with three items, index -1 or 3 returns null instead of
        // throwing.
        if (index >= 0 && index < items.length) {
            return items[index];
        }
        return null;
    }
}
