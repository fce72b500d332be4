/*
 * Draws up to eight square chart bitmaps from a table of label rows passed in the fragment
 * arguments and lays them out in rows of a TableLayout, wrapped in horizontal and vertical scroll
 * views. onCreate must run first: it reads the table and the font size, chart style, size
 * percentage and charts-per-row settings that onCreateView uses for every chart. For each chart,
 * the side length is a percentage of the smaller screen dimension. The background and border are
 * painted, then one of three layouts places items[1] to items[12] in twelve houses, with items[0]
 * and items[13] as a title above a centred launcher icon. Each bitmap goes into an ImageView
 * inside a CardView inside a LinearLayout added to the current row.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import bramevik.prophet.astrology.english.R;

public class AshtakChartFragment extends ChartFragmentBase {

    /**
     * onCreateView reads rows 1 through 8 and indices 0 to 13 of each, so the table needs at least
     * nine rows of fourteen entries.
     */
    public String[][] ashtakTable;
    public Typeface typeface;
    /**
     * Multiplied by display density for each chart, so 24 at density 2.0 gives a 48 px text size.
     */
    public float fontSize = 24;
    /**
     * 0 selects the 4x4 box layout, 1 the diamond layout, and any other value the 3x3 layout with
     * split corners.
     */
    public int rasiChartStyle = 1;
    /**
     * Side of each chart as a percentage of the smaller screen dimension, after 40 px is taken
     * from each dimension.
     */
    public int rasiChartSize = 100;
    public int chartsPerRow = 1;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects the arguments to carry a String[][] under the key AshtakTable.
        ashtakTable=(String[][]) arguments.getSerializable("AshtakTable");
        SharedPreferences sharedPrefs =  PreferenceManager.getDefaultSharedPreferences(getContext());
        // The preferences are stored as strings, so each one is parsed; a non-numeric value throws
        // NumberFormatException here.
        fontSize= Integer.parseInt(sharedPrefs.getString("font_size", "24"));
        rasiChartStyle= Integer.parseInt(sharedPrefs.getString("rasi_chart_style", "1"));
        rasiChartSize= Integer.parseInt(sharedPrefs.getString("rasi_chart_size", "95"));
        chartsPerRow= Integer.parseInt(sharedPrefs.getString("rasi_chart_nos_in_a_row", "1"));
        typeface = Typeface.create("", Typeface.NORMAL);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        Context context= getContext();
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(metrics);
        // 40 px is held back from each dimension before sizing; a 1080x1920 display gives 1040 and
        // 1880.
        int screenWidth = metrics.widthPixels-40;
        int screenHeight = metrics.heightPixels-40;

        final float scale = metrics.density;
        TableLayout mTableLayout= new TableLayout(context);

        // Decoded once and drawn at the centre of every chart.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
        // Margins for every chart after the first in a row.
        TableRow.LayoutParams leftMarginParam = new TableRow.LayoutParams(
                TableRow.LayoutParams.WRAP_CONTENT,
                TableRow.LayoutParams.WRAP_CONTENT);
        leftMarginParam.setMargins(10, 10, 10, 10);

        // Margins for the first chart in a row, with smaller top and bottom values.
        TableRow.LayoutParams leftMarginParam1 = new TableRow.LayoutParams(
                TableRow.LayoutParams.WRAP_CONTENT,
                TableRow.LayoutParams.WRAP_CONTENT);
        leftMarginParam1.setMargins(10, 5, 10, 5);

        // chartNo counts the charts placed so far and is pre-incremented before use, so the first
        // chart reads ashtakTable[1].
        int chartNo=0;
        do {
            TableRow tableRow = new TableRow(context);
            tableRow.setGravity(Gravity.CENTER);
            int i;
            for (i = 0; i < chartsPerRow; i++) {

                String[] items = ashtakTable[++chartNo];
                String signNo_;

                Typeface mTextPaint = typeface;
                float mFs = fontSize*scale;

                int rasiChartStyle=this.rasiChartStyle;
                int rasiChartSize=this.rasiChartSize;
                int backColor=requireContext().getColor(R.color.table_bg);
                int lineColor=requireContext().getColor(R.color.table_text);

                // Charts are square: for 1040x1880 at size 95, both sides are 1040*95/100 = 988
                // px.
                int width=Math.min(screenWidth, screenHeight)*rasiChartSize/100;
                int height=Math.min(screenWidth, screenHeight)*rasiChartSize/100;

                Bitmap bitmap1 = Bitmap.createBitmap(width, height,Bitmap.Config.ARGB_8888);
                Canvas mCanvas = new Canvas(bitmap1);

                // Fill the background
                Paint paint = new Paint();
                paint.setColor(backColor);
                paint.setStyle(Paint.Style.FILL);
                mCanvas.drawPaint(paint);

                paint.setTypeface(mTextPaint);
                paint.setTextSize(mFs);
                paint.setColor(lineColor);

                // Outer border shared by all chart styles
                int startX = 3;
                int startY = 3;
                // endY also uses width, which equals height here; for a 988 px chart the border
                // spans 3 to 982.
                int endX = width-6;
                int endY = width-6;

                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(4);
                mCanvas.drawRect(startX, startY, endX,endY, paint);

                // Stroke width 0 draws hairlines for the inner house lines.
                paint.setStrokeWidth(0);

                // Text offsets inside a house of the square chart
                int unitX1=(width-2)/12;
                // For a 988 px chart, unitX1 = 986/12 = 82, and with a 48 px font unitY2 = 24 + 82
                // = 106, the text baseline below the top edge of a box.
                int unitY2=(int)mFs/2+unitX1;

                // Style 0 divides the square into a 4x4 grid; for endX 982 the lines fall at 245,
                // 491 and 736.
                if(rasiChartStyle==0) {
                    int unitX=endX/4;
                    int midX=endX/2;
                    int tQX=endX*3/4;

                    mCanvas.drawLine(startX, unitX, endX, unitX, paint);
                    mCanvas.drawLine(startX, midX, endX, midX, paint);
                    mCanvas.drawLine(startX, tQX, endX, tQX, paint);

                    mCanvas.drawLine(unitX, startY, unitX, endY, paint);
                    mCanvas.drawLine(midX, startY, midX, endY, paint);
                    mCanvas.drawLine(tQX, startY, tQX, endY, paint);

                    // Repainting the central 2x2 block with the background erases the inner grid
                    // lines, leaving one open area for the title and icon.
                    paint.setColor(backColor);
                    paint.setStyle(Paint.Style.FILL);
                    mCanvas.drawRect(unitX+1, unitX+1, tQX, tQX, paint);

                    paint.setTextAlign(Paint.Align.CENTER);
                    paint.setColor(Color.rgb(65, 105, 255));
                    paint.setStyle(Paint.Style.FILL);
                    // The title is items[0] and items[13] joined by a colon, centred horizontally
                    // at three-eighths of the height.
                    mCanvas.drawText(""+items[0] + ":" + items[13], midX, endX * 3 / 8, paint);
                    paint.setColor(lineColor);

                    mCanvas.drawBitmap(bitmap, midX - (bitmap.getWidth() / 2), midX - (bitmap.getHeight() / 2), paint);

                    paint.setTextAlign(Paint.Align.LEFT);

                    // Houses run clockwise around the outer ring: items[12] in the top-left
                    // corner, items[1] to [3] along the rest of the top row, items[4] to [6] down
                    // the right column, items[7] to [9] right to left along the bottom, and
                    // items[10] and [11] up the left column.
                    signNo_ = items[12];
                    mCanvas.drawText(signNo_, unitX1, unitY2, paint);
                    signNo_ = items[1];
                    mCanvas.drawText(signNo_, unitX + unitX1, unitY2, paint);
                    signNo_ = items[2];
                    mCanvas.drawText(signNo_, midX + unitX1, unitY2, paint);
                    signNo_ = items[3];
                    mCanvas.drawText(signNo_, tQX + unitX1, unitY2, paint);
                    signNo_ = items[4];
                    mCanvas.drawText(signNo_, tQX + unitX1, unitX + unitY2, paint);
                    signNo_ = items[5];
                    mCanvas.drawText(signNo_, tQX + unitX1, midX + unitY2, paint);
                    signNo_ = items[6];
                    mCanvas.drawText(signNo_, tQX + unitX1, tQX + unitY2, paint);
                    signNo_ = items[7];
                    mCanvas.drawText(signNo_, midX + unitX1, tQX + unitY2, paint);
                    signNo_ = items[8];
                    mCanvas.drawText(signNo_, unitX + unitX1, tQX + unitY2, paint);
                    signNo_ = items[9];
                    mCanvas.drawText(signNo_, unitX1, tQX + unitY2, paint);
                    signNo_ = items[10];
                    mCanvas.drawText(signNo_, unitX1, midX + unitY2, paint);
                    signNo_ = items[11];
                    mCanvas.drawText(signNo_, unitX1, unitX + unitY2, paint);
                }else if(rasiChartStyle==1) {
                    // Diamond layout: two diagonals plus a rhombus joining the edge midpoints;
                    // midX and midY use width-9 and height-9, giving 489 for a 988 px chart.
                    int midX=(width-9)/2;
                    int midY=(height-9)/2;

                    mCanvas.drawLine(startX, startY, endX, endY, paint);
                    mCanvas.drawLine(startX, endY, endX, startY, paint);
                    mCanvas.drawLine(midX, startY, startX, midY, paint);
                    mCanvas.drawLine(midX, startY, endX, midY, paint);
                    mCanvas.drawLine(midX, endY, startX, midY, paint);
                    mCanvas.drawLine(midX, endY, endX, midY, paint);

                    int centre = endX/2;
                    int qX = endX/4;
                    int tQX=endX*3/4;

                    mCanvas.drawBitmap(bitmap, centre - (bitmap.getWidth() / 2), centre - (bitmap.getHeight() / 2), paint);

                    // Integer text height, used to drop the top labels two line heights below the
                    // border.
                    int fontH=((int)paint.getTextSize());


                    paint.setTextAlign(Paint.Align.CENTER);
                    // Only the title is underlined; underlining is switched off again before the
                    // house labels are drawn.
                    paint.setUnderlineText(true);
                    paint.setColor(Color.rgb(65, 105, 255));
                    paint.setStyle(Paint.Style.FILL);
                    mCanvas.drawText(""+items[0] + ":" + items[13], centre, endX * 3 / 8, paint);
                    paint.setUnderlineText(false);
                    paint.setColor(lineColor);

                    // Houses run anticlockwise from the top: items[1] top centre, [2] and [3]
                    // upper left, [4] left centre, [5] and [6] lower left, [7] bottom centre, [8]
                    // and [9] lower right, [10] right centre, and [11] and [12] upper right.
                    mCanvas.drawText(items[1], centre, qX, paint);
                    mCanvas.drawText(items[7], centre, tQX, paint);
                    mCanvas.drawText(items[4], qX, centre, paint);
                    mCanvas.drawText(items[10], tQX, centre, paint);
                    mCanvas.drawText(items[2], qX, fontH*2, paint);
                    mCanvas.drawText(items[12], tQX, fontH*2, paint);
                    mCanvas.drawText(items[6], qX, width - 16, paint);
                    mCanvas.drawText(items[8], tQX, width - 16, paint);

                    // The side triangles are narrow at the border, so left and right alignment
                    // pins those labels against the edge instead of centring them.
                    paint.setTextAlign(Paint.Align.LEFT);
                    mCanvas.drawText(items[3], 4, qX, paint);
                    mCanvas.drawText(items[5], 4, tQX, paint);

                    paint.setTextAlign(Paint.Align.RIGHT);
                    mCanvas.drawText(items[11], endX, qX, paint);
                    mCanvas.drawText(items[9], endX, tQX, paint);
                }else {

                    // Other styles use a 3x3 grid at thirds of width-9, with each corner square
                    // split by a diagonal from the outer corner; for 988 px the lines fall at 326
                    // and 652.
                    int unitX=(width-9)/3;

                    int unX=(width-9)*2/3;

                    mCanvas.drawLine(unitX, startY, unitX, endY, paint);
                    mCanvas.drawLine(unX, startY, unX, endY, paint);
                    mCanvas.drawLine(startX, unitX, endX, unitX, paint);
                    mCanvas.drawLine(startX, unX, endX, unX, paint);
                    mCanvas.drawLine(startX, startY, unitX, unitX, paint);
                    mCanvas.drawLine(endX, startY, unX, unitX, paint);
                    mCanvas.drawLine(startX, endY, unitX, unX, paint);
                    mCanvas.drawLine(endX, endY, unX, unX, paint);

                    // Used as the baseline for the labels in the upper halves of the corner
                    // squares.
                    float fontH=paint.getTextSize()+2;

                    // Centre alignment set here stays in force for every label in this layout.
                    paint.setTextAlign(Paint.Align.CENTER);
                    paint.setColor(Color.rgb(65, 105, 255));
                    paint.setStyle(Paint.Style.FILL);
                    int centre = endX/2;
                    mCanvas.drawText(""+items[0] + ":" + items[13], centre, endX*3/8 + 5, paint);
                    paint.setColor(lineColor);

                    mCanvas.drawBitmap(bitmap, centre - (bitmap.getWidth() / 2), centre - (bitmap.getHeight() / 2), paint);

                    // Centres of the outer columns and rows; for endX 982 these are 163 and 818.
                    int oneSixth = endX/6;
                    int fiveSixth = endX*5/6;

                    // The four side-middle houses take items[1], [4], [7] and [10], going
                    // anticlockwise from the top.
                    mCanvas.drawText(items[1], centre, oneSixth, paint);
                    mCanvas.drawText(items[4], oneSixth, centre, paint);
                    mCanvas.drawText(items[7], centre, fiveSixth, paint);
                    mCanvas.drawText(items[10], fiveSixth, centre, paint);

                    // Each corner square holds two houses split by its diagonal: items[2] above
                    // [3] at top left, [5] above [6] at bottom left, [9] above [8] at bottom
                    // right, and [12] above [11] at top right.
                    mCanvas.drawText(items[12], fiveSixth, fontH, paint);
                    mCanvas.drawText(items[3], oneSixth, endX/3 - 5, paint);
                    mCanvas.drawText(items[5], oneSixth, endX*2/3 + fontH, paint);
                    mCanvas.drawText(items[8], fiveSixth, endX - 5, paint);
                    mCanvas.drawText(items[2], oneSixth, fontH, paint);
                    mCanvas.drawText(items[6], oneSixth, endX - 5, paint);
                    mCanvas.drawText(items[9], fiveSixth, endX*2/3 + fontH, paint);
                    mCanvas.drawText(items[11], fiveSixth, endX/3 - 5, paint);
                }

                final LinearLayout mLinearLayout= new LinearLayout(context);
                ImageView imageView = new ImageView(context);
                imageView.setImageBitmap(bitmap1);

                // Keeps the ImageView bounds matched to the square bitmap's aspect ratio.
                imageView.setAdjustViewBounds(true);

                // i is the position within the row, so only the first chart in each row gets the 5
                // px top and bottom margins.
                if(i==0){
                    mLinearLayout.setLayoutParams(leftMarginParam1);
                }else{
                    mLinearLayout.setLayoutParams(leftMarginParam);
                }

                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);


                CardView cardView = new CardView(context, null);
                cardView.setLayoutParams(params);
                cardView.setRadius(9);
                cardView.setContentPadding(10, 10, 10, 10);
                cardView.setCardBackgroundColor(getResources().getColor(R.color.grey_500));
                cardView.setMaxCardElevation(10);
                cardView.setCardElevation(5);

                cardView.addView(imageView);
                mLinearLayout.setGravity(Gravity.CENTER);
                mLinearLayout.addView(cardView);
                tableRow.addView(mLinearLayout);
                // Stops once the eighth chart is placed, even in the middle of a row; with three
                // per row, the last row holds charts 7 and 8.
                if(chartNo>7)break;
            }
            mTableLayout.addView(tableRow);
        } while(chartNo < 8);

        // The horizontal scroll view handles rows wider than the screen, and the nested vertical
        // scroll view handles the total height.
        HorizontalScrollView hsv= new HorizontalScrollView(context);
        hsv.addView(mTableLayout);

        NestedScrollView nSV= new NestedScrollView(context, null);
        nSV.addView(hsv);
        return nSV;
    }
}
