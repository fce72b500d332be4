// Stand-in for the bar-chart library's BarChart: a small View that draws the (stacked) bars of its
// BarData with value texts, the y axes, rotated x labels from the x-axis formatter, the legend of
// stack labels and the description. Bars scroll sideways when more than the visible x range is
// set; a tap on a bar reports it to the OnChartValueSelectedListener.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.List;
import java.util.Locale;

import unnamed.BarData;
import unnamed.BarDataSet;
import unnamed.BarEntry;
import unnamed.ChartAnimator;
import unnamed.ColorTemplate;
import unnamed.Description;
import unnamed.Highlight;
import unnamed.Legend;
import unnamed.OnChartValueSelectedListener;
import unnamed.Range;
import unnamed.XAxis;
import unnamed.YAxis;

/**
 * Unlike the library's chart, which extends ViewGroup, this stub is a plain View, and of the
 * gestures it handles only a sideways drag and a tap, with no pinch or double-tap zoom.
 */
public class BarChart extends View {
    /** The animator of the bars' growth. */
    public final ChartAnimator M = new ChartAnimator(animation -> postInvalidateOnAnimation());

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final Description description = new Description();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF content = new RectF();
    private final float dp;
    private final int touchSlop;

    private BarData data;
    private OnChartValueSelectedListener listener;
    private boolean drawValueAboveBar = true;
    private boolean fitBars;
    private float visibleXRange = Float.MAX_VALUE;
    /** The x value at the left edge of the bars. */
    private float viewStart;
    /** How far the bars are scrolled from the first, kept when the data change (as the library does). */
    private float scrolled;
    private float yMin;
    private float yMax = 1f;
    private float yStep = 0.2f;
    private Highlight highlighted;
    private float downX;
    private float lastX;
    private boolean dragging;

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        dp = getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setClickable(true);
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.listener = listener;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    public BarData getData() {
        return data;
    }

    public void setData(BarData data) {
        this.data = data;
        highlighted = null;
        scrolled = 0f;
        d();
    }

    public void setDrawValueAboveBar(boolean above) {
        drawValueAboveBar = above;
    }

    public void setFitBars(boolean fit) {
        fitBars = fit;
        d();
    }

    public void setVisibleXRangeMaximum(float range) {
        visibleXRange = range;
        d();
    }

    /** The data changed: works out its extremes again and redraws. */
    public void d() {
        if (data != null) {
            data.a();
            yMin = Math.min(0f, data.f);
            yMax = Math.max(0f, data.e) * 1.1f;
            if (yMax <= yMin) {
                yMax = yMin + 1f;
            }
            // Round the axis out to a 1, 2 or 5 step, for plain labels.
            double raw = (yMax - yMin) / 5.0;
            double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
            double norm = raw / magnitude;
            yStep = (float) ((norm <= 1 ? 1 : norm <= 2 ? 2 : norm <= 5 ? 5 : 10) * magnitude);
            yMax = (float) Math.ceil(yMax / yStep) * yStep;
            yMin = (float) Math.floor(yMin / yStep) * yStep;
        }
        viewStart = Math.max(minX(), Math.min(minX() + scrolled, maxX() - visibleRange()));
        invalidate();
    }

    private boolean hasData() {
        return data != null && data.c() > 0 && data.d <= data.c;
    }

    private float minX() {
        return hasData() ? data.d - (fitBars ? data.j / 2 : 0f) : 0f;
    }

    private float maxX() {
        return hasData() ? data.c + (fitBars ? data.j / 2 : 0f) : 1f;
    }

    private float visibleRange() {
        return Math.max(Math.min(maxX() - minX(), visibleXRange), 1e-3f);
    }

    private float pxX(float x) {
        return content.left + (x - viewStart) * content.width() / visibleRange();
    }

    private float pxY(float y) {
        return content.bottom - (y - yMin) / (yMax - yMin) * content.height();
    }

    private String label(float x) {
        return xAxis.e != null ? xAxis.e.getFormattedValue(x) : number(x);
    }

    private static String number(float value) {
        return value == Math.round(value) ? String.valueOf(Math.round(value))
                : String.format(Locale.US, "%.1f", value);
    }

    /** Places the bars' area inside the axes' labels, the legend and the description. */
    private void layoutContent() {
        float pad = 6 * dp;
        paint.setTextSize(axisLeft.textSize * dp);
        float yLabels = paint.measureText(number(yMax)) + 6 * dp;
        paint.setTextSize(xAxis.textSize * dp);
        float labelWidth = 0f;
        if (hasData()) {
            for (Object set : data.i) {
                if (((BarDataSet) set).o == null) {
                    continue;
                }
                for (BarEntry entry : ((BarDataSet) set).o) {
                    labelWidth = Math.max(labelWidth, paint.measureText(label(entry.c)));
                }
            }
        }
        double angle = Math.toRadians(xAxis.r);
        float xLabels = (float) (labelWidth * Math.abs(Math.sin(angle))
                + paint.getTextSize() * Math.abs(Math.cos(angle))) + 6 * dp;
        float bottomRow = Math.max(legend.textSize, legend.g) * dp + 8 * dp;
        content.set(pad + yLabels, pad + 10 * dp, getWidth() - pad - yLabels,
                getHeight() - pad - xLabels - bottomRow);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        layoutContent();
        if (content.width() <= 0 || content.height() <= 0) {
            return;
        }
        drawAxes(canvas);
        // With no data the library's chart draws its no-data text instead of the axes; this stub
        // draws empty axes and stops here, with no text.
        if (!hasData()) {
            return;
        }
        float phase = M.getPhaseY();
        canvas.save();
        canvas.clipRect(content.left, 0, content.right, getHeight());
        for (int s = 0; s < data.c(); s++) {
            BarDataSet set = data.b(s);
            if (!set.n || set.o == null) {
                continue;
            }
            List<Integer> colors = set.a != null && !set.a.isEmpty() ? set.a : null;
            for (BarEntry entry : set.o) {
                float left = pxX(entry.c - data.j / 2);
                float right = pxX(entry.c + data.j / 2);
                if (right < content.left || left > content.right) {
                    continue;
                }
                Range[] ranges = entry.e != null ? entry.e
                        : new Range[]{new Range(Math.min(0f, entry.a), Math.max(0f, entry.a))};
                for (int k = 0; k < ranges.length; k++) {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(colors != null ? colors.get(k % colors.size())
                            : ColorTemplate.a[k % ColorTemplate.a.length]);
                    canvas.drawRect(left, pxY(ranges[k].to * phase), right,
                            pxY(ranges[k].from * phase), paint);
                }
                if (highlighted != null && highlighted.dataSetIndex == s && highlighted.x == entry.c) {
                    paint.setColor(set.t);
                    paint.setAlpha(set.x);
                    float top = entry.d == null ? Math.max(0f, entry.a) : entry.n;
                    float bottom = entry.d == null ? Math.min(0f, entry.a) : -entry.f;
                    canvas.drawRect(left, pxY(top * phase), right, pxY(bottom * phase), paint);
                }
                if (set.j) {
                    drawValues(canvas, set, entry, ranges, (left + right) / 2, phase);
                }
            }
        }
        canvas.restore();
        drawXLabels(canvas);
        drawLegendAndDescription(canvas);
    }

    private void drawValues(Canvas canvas, BarDataSet set, BarEntry entry, Range[] ranges,
                            float centre, float phase) {
        paint.setTextSize(set.m);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(set.b != null && !set.b.isEmpty() ? set.b.get(0) : Color.BLACK);
        float half = (paint.descent() + paint.ascent()) / 2;
        if (drawValueAboveBar || entry.d == null) {
            String text = set.f != null ? set.f.getFormattedValue(entry.a) : number(entry.a);
            float top = pxY(Math.max(0f, entry.a) * phase);
            canvas.drawText(text, centre, drawValueAboveBar ? top - 3 * dp : top - 2 * half, paint);
            return;
        }
        for (int k = 0; k < ranges.length; k++) {
            float value = entry.d[k];
            if (value == 0f) {
                continue;
            }
            String text = set.f != null ? set.f.getFormattedValue(value) : number(value);
            float middle = pxY((ranges[k].from + ranges[k].to) / 2 * phase);
            canvas.drawText(text, centre, middle - half, paint);
        }
    }

    private void drawAxes(Canvas canvas) {
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(dp);
        paint.setTextSize(axisLeft.textSize * dp);
        for (int i = 0; yMin + i * yStep <= yMax + yStep / 2; i++) {
            float value = yMin + i * yStep;
            float y = pxY(value);
            paint.setColor(Color.LTGRAY);
            canvas.drawLine(content.left, y, content.right, y, paint);
            float baseline = y - (paint.descent() + paint.ascent()) / 2;
            paint.setColor(axisLeft.d);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(number(value), content.left - 3 * dp, baseline, paint);
            paint.setColor(axisRight.d);
            paint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(number(value), content.right + 3 * dp, baseline, paint);
        }
        paint.setColor(Color.GRAY);
        canvas.drawLine(content.left, content.top, content.left, content.bottom, paint);
        canvas.drawLine(content.right, content.top, content.right, content.bottom, paint);
        canvas.drawLine(content.left, content.bottom, content.right, content.bottom, paint);
    }

    private void drawXLabels(Canvas canvas) {
        paint.setTextSize(xAxis.textSize * dp);
        paint.setColor(xAxis.d);
        paint.setTextAlign(xAxis.r == 0 ? Paint.Align.CENTER : Paint.Align.LEFT);
        BarDataSet set = data.b(0);
        if (set.o == null) {
            return;
        }
        int shown = 0;
        for (BarEntry entry : set.o) {
            float x = pxX(entry.c);
            if (x >= content.left && x <= content.right) {
                shown++;
            }
        }
        int step = Math.max(1, (int) Math.ceil(shown / (double) Math.max(1, xAxis.i)));
        int index = 0;
        for (BarEntry entry : set.o) {
            float x = pxX(entry.c);
            if (x < content.left || x > content.right || index++ % step != 0) {
                continue;
            }
            canvas.save();
            canvas.translate(x, content.bottom + 3 * dp);
            if (xAxis.r != 0) {
                canvas.rotate(xAxis.r);
                canvas.drawText(label(entry.c), 0, -(paint.descent() + paint.ascent()) / 2, paint);
            } else {
                canvas.drawText(label(entry.c), 0, -paint.ascent(), paint);
            }
            canvas.restore();
        }
    }

    private void drawLegendAndDescription(Canvas canvas) {
        float baseline = getHeight() - 6 * dp;
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setTextSize(legend.textSize * dp);
        float x = content.left;
        float form = legend.g * dp;
        BarDataSet set = data.b(0);
        String[] labels = set.y != null && set.u > 1 ? set.y : new String[]{set.c};
        for (int k = 0; k < labels.length; k++) {
            if (labels[k] == null || labels[k].isEmpty()) {
                continue;
            }
            paint.setColor(set.a != null && !set.a.isEmpty() ? set.a.get(k % set.a.size())
                    : ColorTemplate.a[k % ColorTemplate.a.length]);
            float middle = baseline + (paint.ascent() + paint.descent()) / 2;
            if (legend.f == Legend.CIRCLE) {
                canvas.drawCircle(x + form / 2, middle, form / 2, paint);
            } else {
                canvas.drawRect(x, middle - form / 2, x + form, middle + form / 2, paint);
            }
            x += form + 3 * dp;
            paint.setColor(legend.d);
            canvas.drawText(labels[k], x, baseline, paint);
            x += paint.measureText(labels[k]) + legend.h * dp;
        }
        if (description.e != null && !description.e.isEmpty()) {
            paint.setTextAlign(Paint.Align.RIGHT);
            paint.setTextSize(description.textSize * dp);
            paint.setColor(description.d);
            canvas.drawText(description.e, getWidth() - 6 * dp, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                lastX = downX;
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(event.getX() - downX) > touchSlop) {
                    dragging = true;
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                if (dragging && content.width() > 0) {
                    // The bars move only while the finger moves. The library's chart by default
                    // keeps them sliding and slowing after a fling, which this stub leaves out.
                    viewStart -= (event.getX() - lastX) * visibleRange() / content.width();
                    viewStart = Math.max(minX(), Math.min(viewStart, maxX() - visibleRange()));
                    scrolled = viewStart - minX();
                    invalidate();
                }
                lastX = event.getX();
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    tap(event.getX(), event.getY());
                    performClick();
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /** Selects the bar under a tap and tells the listener. */
    private void tap(float px, float py) {
        layoutContent();
        highlighted = null;
        BarEntry tapped = null;
        if (hasData() && content.contains(px, py)) {
            float x = viewStart + (px - content.left) * visibleRange() / content.width();
            for (int s = 0; s < data.c() && tapped == null; s++) {
                BarDataSet set = data.b(s);
                if (!set.n || !set.e || set.o == null) {
                    continue;
                }
                for (BarEntry entry : set.o) {
                    if (Math.abs(entry.c - x) <= data.j / 2) {
                        tapped = entry;
                        highlighted = new Highlight(entry.c, s);
                        break;
                    }
                }
            }
        }
        invalidate();
        if (listener != null) {
            if (tapped != null) {
                listener.onValueSelected(tapped, highlighted);
            } else {
                listener.onNothingSelected();
            }
        }
    }
}
