/*
 * Supplies the integers from minValue to maxValue as text items for a wheel, with the base
 * WheelAdapter building each row. getView records the requested position before delegating.
 * configureText reads that recorded position to colour item 0 and makes every item bold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public final class NumericWheelAdapter extends WheelAdapter
{
    public final int maxValue;
    public final int minValue;
    public int position;
    byte style;

    public NumericWheelAdapter(Context context)
    {
        this(context, 0, 59, (short) 0);
        style = 4;
        textSize = 18;
    }

    public NumericWheelAdapter(Context context, int i, int j, byte byte0)
    {
        this(context, i, j, (short) 0);
        style = byte0;
        textSize = 20;
    }

    public NumericWheelAdapter(Context context, int i, int j, short short1)
    {
        super(context);
        minValue = i;
        maxValue = j;
    }

    @Override
    public final int getCount()
    {
        // The range is inclusive: 0 to 59 gives 60 items. If maxValue is below minValue, the count
        // is zero or negative.
        return (maxValue - minValue) + 1;
    }

    @Override
    public final CharSequence getItem(int i)
    {
        // Index i maps to minValue + i, so with minValue 5, index 2 gives "7"; an index outside
        // the range yields null.
        if (i >= 0 && i < getCount())
        {
            return Integer.toString(minValue + i);
        }
        return null;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewgroup)
    {
        position = i;
        return super.getView(i, view, viewgroup);
    }

    @Override
    public final void configureText(TextView textview)
    {
        super.configureText(textview);
        if (position == 0)
        {
            // This opaque ARGB colour is applied only when the last recorded position is 0.
            textview.setTextColor(0xff0000f0);
        }
        // Style 1 is bold.
        textview.setTypeface(null, 1);
    }

}
