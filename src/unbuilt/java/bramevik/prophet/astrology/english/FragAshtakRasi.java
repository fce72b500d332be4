/*
 * Shows eight Ashtakavarga charts as a scrollable grid of picture cards. The factory method stores
 * the string table in the fragment's arguments. onCreate reads it back and loads the display
 * preferences before onCreateView builds the grid. Each chart is drawn by DrawAshtakaCharts onto
 * its own square bitmap, in one of three layouts chosen by the chart-style preference. The center
 * of each chart shows a two-part label and the app icon, and the ring of twelve houses shows the
 * row's remaining strings.
 */
package bramevik.prophet.astrology.english;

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
import androidx.fragment.app.Fragment;

public class FragAshtakRasi extends Fragment {
    /**
     * Rows 1 to 8 of the table are drawn; each drawn row must hold at least 14 strings, since the
     * drawing reads indexes 0 to 13.
     */
    String[][] AshtakVarga;
    float fontSize = 24.0f;
    Typeface font;
    int ChartStyle = 1;
    int ChartSize = 100;
    int ChartPerRow = 1;

    /**
     * The table goes into the argument Bundle as a Serializable so that onCreate can cast it back
     * to String[][].
     */
    public static FragAshtakRasi newInstance(String[][] AshtakVarga){
        FragAshtakRasi f = new FragAshtakRasi();

        Bundle args = new Bundle();
        args.putSerializable("AshtakTable", AshtakVarga);
        f.setArguments(args);

        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        AshtakVarga = (String[][]) getArguments().getSerializable("AshtakTable");
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // The font size preference is parsed as an integer and widened to float; any non-numeric
        // preference string makes parseInt throw.
        fontSize = Integer.parseInt(prefs.getString("font_size", "24"));
        ChartStyle = Integer.parseInt(prefs.getString("rasi_chart_style", "1"));
        ChartSize = Integer.parseInt(prefs.getString("rasi_chart_size", "95"));
        ChartPerRow = Integer.parseInt(prefs.getString("rasi_chart_nos_in_a_row", "1"));
        font = Typeface.create("", Typeface.NORMAL);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        return GetAshtakaRasiView(getContext());
    }

    /**
     * Builds the grid of cards, ChartPerRow charts to a table row, and wraps it in horizontal and
     * vertical scrollers.
     */
    private NestedScrollView GetAshtakaRasiView(Context con){

        DisplayMetrics displaymetrics = new DisplayMetrics();
        ((WindowManager) con.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay()
                .getMetrics(displaymetrics);
        int mDefaultWidth = displaymetrics.widthPixels-40;
        int mDefaultHeight = displaymetrics.heightPixels-40;
        float scale = displaymetrics.density;

        TableLayout chartTable = new TableLayout(con);

        Bitmap UpImage = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
        TableRow.LayoutParams rowParams = new TableRow.LayoutParams(
                TableRow.LayoutParams.WRAP_CONTENT,
                TableRow.LayoutParams.WRAP_CONTENT);
        rowParams.setMargins(10, 10, 10, 10);
        // The first card of each row gets these margins, which have a smaller top and bottom than
        // rowParams; every later card in the row uses rowParams.
        TableRow.LayoutParams rowParamsLast = new TableRow.LayoutParams(
                TableRow.LayoutParams.WRAP_CONTENT,
                TableRow.LayoutParams.WRAP_CONTENT);
        rowParamsLast.setMargins(10, 5, 10, 5);

        Bitmap DrawnChart;
        int ChartCount = 0;
        int RowCount = 0;
        // ChartPerRow must be at least 1, or ChartCount never grows and the loop never ends; with
        // 3 per row the table rows hold rows 1–3, 4–6 and 7–8 of the data.
        do{
            TableRow trow = new TableRow(con);
            trow.setGravity(Gravity.CENTER);

            RowCount = 0;
            while(RowCount < ChartPerRow){
                // Charts are taken from rows 1 to 8 of the table
                DrawnChart = DrawAshtakaCharts(mDefaultWidth, mDefaultHeight, AshtakVarga[++ChartCount], font,
                        fontSize * scale, UpImage, ChartStyle, ChartSize);

                ImageView imageView = new ImageView(con);
                imageView.setImageBitmap(DrawnChart);
                imageView.setAdjustViewBounds(true);

                LinearLayout lrow = new LinearLayout(con);
                if(RowCount==0) {
                    lrow.setLayoutParams(rowParamsLast);
                }else {
                    lrow.setLayoutParams(rowParams);
                }
                ViewGroup.LayoutParams lPar = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);

                CardView mainCardView = new CardView(con);
                mainCardView.setLayoutParams(lPar);
                mainCardView.setRadius(9);
                mainCardView.setContentPadding(10, 10, 10, 10);
                mainCardView.setCardBackgroundColor(getResources().getColor(R.color.grey_500));
                mainCardView.setMaxCardElevation(10);
                mainCardView.setCardElevation(5);

                mainCardView.addView(imageView);

                lrow.setGravity(Gravity.CENTER);
                lrow.addView(mainCardView);

                trow.addView(lrow);

                RowCount++;
                // Stops as soon as row 8 has been drawn, even partway through a table row.
                if(ChartCount>7) {break;}
            }
            chartTable.addView(trow);
        }while(ChartCount <= 7);

        HorizontalScrollView scrhview = new HorizontalScrollView(con);
        scrhview.addView(chartTable);

        NestedScrollView scrview = new NestedScrollView(con);
        scrview.addView(scrhview);

        return scrview;
    }

    /**
     * Draws one chart on a new square bitmap sized from the smaller screen dimension and ChartSize
     * as a percent. ChartStyle 0 gives a 4×4 square grid, 1 gives diagonal lines and a diamond,
     * and any other value gives a 3×3 grid with split corner cells. Entry 0 and entry 13 form the
     * blue center label, and entries 1 to 12 fill the twelve outer houses.
     */
    public Bitmap DrawAshtakaCharts(int mDefaultWidth, int mDefaultHeight, String[] PlntAshtak,
                                    Typeface font, float fontSize, Bitmap UpImage, int ChartStyle, int ChartSize) {
        // With a 1040 × 2300 area and ChartSize 95 the bitmap is 1040 × 95 / 100 = 988 px on each
        // side; the multiplication comes before the division so the integer percent is not lost.
        int minDeSize = (mDefaultWidth >= mDefaultHeight) ? mDefaultHeight : mDefaultWidth;
        int minDeSizeByXChartSize = (minDeSize * ChartSize / 100);
        int mDWidth = minDeSizeByXChartSize;
        int mDHeight = minDeSizeByXChartSize;

        // The frame is inset: the border runs from 3 to side−6, so at 988 px VWSize is 982, giving
        // quarter 245, half 491 and three-quarter 736 after integer division.
        int start = 2;
        int VWSize = mDWidth - 6;
        int VHSize = mDHeight - 6;
        int VWiSizeQuar = VWSize / 4;
        int VHiSizeQuar = VHSize / 4;
        int VWiSizeHalf = VWSize / 2;
        int VHiSizeHalf = VHSize / 2;
        int VWiSizeQuar_3 = (VWSize * 3) / 4;
        int VHiSizeQuar_3 = (VHSize * 3) / 4;

        Bitmap chartImage = Bitmap.createBitmap(mDWidth, mDHeight, Bitmap.Config.ARGB_8888);
        Canvas chartCanvas = new Canvas(chartImage);

        Paint ChartPaint = new Paint();
        ChartPaint.setColor(Color.WHITE);
        ChartPaint.setStyle(Paint.Style.FILL);
        // Fills the whole bitmap white first, since a new ARGB_8888 bitmap starts transparent.
        chartCanvas.drawPaint(ChartPaint);

        ChartPaint.setTypeface(font);
        ChartPaint.setTextSize(fontSize);
        ChartPaint.setColor(Color.BLACK);
        ChartPaint.setStyle(Paint.Style.STROKE);
        // The outer border is drawn 4 px wide, then the width is set to 0, which Android draws as
        // a one-pixel hairline for all later grid lines.
        ChartPaint.setStrokeWidth(4);
        chartCanvas.drawRect(start + 1, start + 1,
                VWSize, VHSize, ChartPaint);
        ChartPaint.setStrokeWidth(0);

        // cinX1 and cinY1 are the text offsets inside a square-grid cell; the cast binds before
        // the division, so a 66 px font and a 988 px bitmap give SquareWidth 82 and cinY1 33 + 82
        // = 115.
        int SquareWidth = (mDWidth - 2) / 12;
        int cinX1, cinY1;
        cinX1 = SquareWidth;
        cinY1 = (int) fontSize / 2 + SquareWidth;

        /* Square chart with Ashtaka Center */
        if(ChartStyle==0) {
            //1/4
            chartCanvas.drawLine(start + 1, VHiSizeQuar, VWSize, VHiSizeQuar, ChartPaint);
            //Half
            chartCanvas.drawLine(start + 1, VHiSizeHalf, VWSize, VHiSizeHalf, ChartPaint);
            //1/4 * 3
            chartCanvas.drawLine(start + 1, VHiSizeQuar_3, VWSize, VHiSizeQuar_3, ChartPaint);
            //1/4
            chartCanvas.drawLine(VWiSizeQuar, start + 1, VWiSizeQuar, VHSize, ChartPaint);
            //Half
            chartCanvas.drawLine(VWiSizeHalf, start + 1, VWiSizeHalf, VHSize, ChartPaint);
            //1/4 * 3
            chartCanvas.drawLine(VWiSizeQuar_3, start + 1, VWiSizeQuar_3, VHSize, ChartPaint);

            // Paints over the center 2×2 block so that the grid lines crossing it disappear,
            // leaving one large center cell for the label and icon.
            ChartPaint.setColor(Color.WHITE);
            ChartPaint.setStyle(Paint.Style.FILL);
            chartCanvas.drawRect(VWiSizeQuar + 1, VHiSizeQuar + 1, VWiSizeQuar_3, VHiSizeQuar_3, ChartPaint);

            ChartPaint.setTextAlign(Paint.Align.CENTER);
            ChartPaint.setColor(Color.rgb(65, 105, 255));  //Blue
            ChartPaint.setStyle(Paint.Style.FILL);
            // Draws the label centered horizontally, three eighths of the way down, above the icon
            // that is drawn at the exact middle.
            chartCanvas.drawText(PlntAshtak[0] + ":" + PlntAshtak[13], VWiSizeHalf, VHSize * 3 / 8, ChartPaint);

            ChartPaint.setColor(Color.BLACK);
            chartCanvas.drawBitmap(UpImage, VWiSizeHalf - UpImage.getWidth() / 2, VHiSizeHalf - UpImage.getHeight() / 2, ChartPaint);

            ChartPaint.setTextAlign(Paint.Align.LEFT);
            // The outer cells are filled clockwise: entry 12 in the top-left corner, 1 to 3 across
            // the top, 4 to 6 down the right side, 7 to 9 right to left along the bottom, and 10
            // and 11 up the left side.
            chartCanvas.drawText(PlntAshtak[12], cinX1, cinY1, ChartPaint);
            chartCanvas.drawText(PlntAshtak[1], cinX1 + VWiSizeQuar, cinY1, ChartPaint);
            chartCanvas.drawText(PlntAshtak[2], cinX1 + VWiSizeHalf, cinY1, ChartPaint);
            chartCanvas.drawText(PlntAshtak[3], cinX1 + VWiSizeQuar_3, cinY1, ChartPaint);
            chartCanvas.drawText(PlntAshtak[4], cinX1 + VWiSizeQuar_3, cinY1 + VHiSizeQuar, ChartPaint);
            chartCanvas.drawText(PlntAshtak[5], cinX1 + VWiSizeQuar_3, cinY1 + VHiSizeHalf, ChartPaint);
            chartCanvas.drawText(PlntAshtak[6], cinX1 + VWiSizeQuar_3, cinY1 + VHiSizeQuar_3, ChartPaint);
            chartCanvas.drawText(PlntAshtak[7], cinX1 + VWiSizeHalf, cinY1 + VHiSizeQuar_3, ChartPaint);
            chartCanvas.drawText(PlntAshtak[8], cinX1 + VWiSizeQuar, cinY1 + VHiSizeQuar_3, ChartPaint);
            chartCanvas.drawText(PlntAshtak[9], cinX1, cinY1 + VHiSizeQuar_3, ChartPaint);
            chartCanvas.drawText(PlntAshtak[10], cinX1, cinY1 + VHSize / 2, ChartPaint);
            chartCanvas.drawText(PlntAshtak[11], cinX1, cinY1 + VHiSizeQuar, ChartPaint);

        }else if(ChartStyle==1){
            /* North Style chart with Ashtaka Center */
            chartCanvas.drawLine(start + 1, start + 1, VWSize, VHSize, ChartPaint);
            // The two corner-to-corner diagonals; together with the diamond drawn next they split
            // the square into twelve houses.
            chartCanvas.drawLine(start + 1, VHSize, VWSize, start + 1, ChartPaint);

            // One midpoint serves for both x and y because the bitmap is square; at VWSize 982 it
            // is 489, so the diamond joins (489,3), (3,489), (489,982) and (982,489).
            int MidPoint = (VWSize - 3) / 2;
            chartCanvas.drawLine(MidPoint, start + 1, start + 1, MidPoint,
                    ChartPaint);
            chartCanvas.drawLine(MidPoint, start + 1, VWSize, MidPoint,
                    ChartPaint);

            chartCanvas.drawLine(MidPoint, VHSize, start + 1, MidPoint,
                    ChartPaint);
            chartCanvas.drawLine(MidPoint, VHSize, VWSize, MidPoint,
                    ChartPaint);

            // The icon is centered at the middle of the chart, where the diagonals cross.
            chartCanvas.drawBitmap(UpImage, VWiSizeHalf - UpImage.getWidth() / 2,
                    VHiSizeHalf - UpImage.getHeight() / 2,
                    ChartPaint);

            // start is reused here as the text height, so the top-row strings sit at a baseline of
            // twice the font size.
            start = (int) ChartPaint.getTextSize();
            ChartPaint.setTextAlign(Paint.Align.CENTER);
            ChartPaint.setUnderlineText(true);
            ChartPaint.setColor(Color.rgb(65, 105, 255));  //Blue
            ChartPaint.setStyle(Paint.Style.FILL);
            // Height-based values are used as x coordinates; this works only because the width and
            // height are equal.
            chartCanvas.drawText(PlntAshtak[0] + ":" + PlntAshtak[13], VHiSizeHalf, VHSize * 3 / 8, ChartPaint);
            ChartPaint.setUnderlineText(false);
            ChartPaint.setColor(Color.BLACK);

            // Entries 1 and 7 go in the top and bottom diamonds, and 4 and 10 in the left and
            // right diamonds.
            chartCanvas.drawText(PlntAshtak[1], VHiSizeHalf, VHiSizeQuar, ChartPaint);
            chartCanvas.drawText(PlntAshtak[7], VHiSizeHalf, VHiSizeQuar_3, ChartPaint);

            chartCanvas.drawText(PlntAshtak[4], VHiSizeQuar, VHiSizeHalf, ChartPaint);
            chartCanvas.drawText(PlntAshtak[10], VHiSizeQuar_3, VHiSizeHalf, ChartPaint);

            chartCanvas.drawText(PlntAshtak[2], VHiSizeQuar, start * 2, ChartPaint);
            chartCanvas.drawText(PlntAshtak[12], VHiSizeQuar_3, start * 2, ChartPaint);

            chartCanvas.drawText(PlntAshtak[6], VHiSizeQuar, mDHeight - 16, ChartPaint);
            chartCanvas.drawText(PlntAshtak[8], VHiSizeQuar_3, mDHeight - 16, ChartPaint);

            ChartPaint.setTextAlign(Paint.Align.LEFT);
            // Left-aligned at x = 4 so the text stays inside the narrow triangles on the left
            // edge.
            chartCanvas.drawText(PlntAshtak[3], 4, VHiSizeQuar, ChartPaint);
            chartCanvas.drawText(PlntAshtak[5], 4, VHiSizeQuar_3, ChartPaint);

            ChartPaint.setTextAlign(Paint.Align.RIGHT);
            // Right-aligned at VWSize so the text ends at the right border instead of spilling
            // past it.
            chartCanvas.drawText(PlntAshtak[11], VWSize, VHiSizeQuar, ChartPaint);
            chartCanvas.drawText(PlntAshtak[9], VWSize, VHiSizeQuar_3, ChartPaint);
        }else {
            /* South Style Chart with Ashtaka Center */
            int ThirdSize = (VWSize - 3) / 3;
            // With VWSize 982 the dividers fall at 326 and 652, giving three columns and three
            // rows of about 326 px each.
            int TwoThirdSize = (VWSize - 3) * 2 / 3;
            chartCanvas.drawLine(ThirdSize, 3, ThirdSize, VHSize, ChartPaint);
            chartCanvas.drawLine(TwoThirdSize, 3, TwoThirdSize, VHSize, ChartPaint);

            chartCanvas.drawLine(3, ThirdSize, VWSize, ThirdSize, ChartPaint);
            chartCanvas.drawLine(3, TwoThirdSize, VWSize, TwoThirdSize, ChartPaint);

            // Each corner diagonal joins a bitmap corner to the nearest inner grid crossing,
            // splitting each corner cell into two houses.
            chartCanvas.drawLine(3, 3, ThirdSize, ThirdSize, ChartPaint);
            chartCanvas.drawLine(VWSize, 3, TwoThirdSize, ThirdSize, ChartPaint);

            chartCanvas.drawLine(3, VHSize, ThirdSize, TwoThirdSize, ChartPaint);
            chartCanvas.drawLine(VWSize, VHSize, TwoThirdSize, TwoThirdSize, ChartPaint);

            // Baseline for text in the top cells: one font height plus 2 px below the top edge, so
            // the glyphs are not clipped.
            float TextTop = ChartPaint.getTextSize() + 2;
            ChartPaint.setTextAlign(Paint.Align.CENTER);
            ChartPaint.setColor(Color.rgb(65, 105, 255));  //Blue
            ChartPaint.setStyle(Paint.Style.FILL);
            // The label sits 5 px lower than in the other styles and is centered in the middle
            // cell.
            chartCanvas.drawText(PlntAshtak[0] + ":" + PlntAshtak[13], VHiSizeHalf, VHSize * 3 / 8 + 5, ChartPaint);
            ChartPaint.setColor(Color.BLACK);

            // Both icon coordinates are based on the half height, which equals the half width
            // here.
            chartCanvas.drawBitmap(UpImage, VHiSizeHalf - UpImage.getWidth() / 2, VHiSizeHalf - UpImage.getHeight() / 2, ChartPaint);

            //b2
            chartCanvas.drawText(PlntAshtak[1], VHiSizeHalf, VHSize / 6, ChartPaint);
            //b3
            chartCanvas.drawText(PlntAshtak[4], VWSize / 6, VHiSizeHalf, ChartPaint);

            //Rasi C1
            chartCanvas.drawText(PlntAshtak[7], VHiSizeHalf, VHSize * 5 / 6, ChartPaint);
            //Rasi d3
            chartCanvas.drawText(PlntAshtak[10], VWSize * 5 / 6, VHiSizeHalf, ChartPaint);
            //d2
            chartCanvas.drawText(PlntAshtak[12], VWSize * 5 / 6, TextTop, ChartPaint);
            //b11
            chartCanvas.drawText(PlntAshtak[3], VWSize / 6, VHSize / 3 - 5, ChartPaint);
            //b12
            chartCanvas.drawText(PlntAshtak[5], VWSize / 6, VHSize * 2 / 3 + TextTop, ChartPaint);
            //d11
            chartCanvas.drawText(PlntAshtak[8], VWSize * 5 / 6, VHSize - 5, ChartPaint);

            //b1
            chartCanvas.drawText(PlntAshtak[2], VWSize / 6, TextTop, ChartPaint);
            //b4
            chartCanvas.drawText(PlntAshtak[6], VWSize / 6, VHSize - 5, ChartPaint);

            //d12
            chartCanvas.drawText(PlntAshtak[9], VWSize * 5 / 6, VHSize * 2 / 3 + TextTop, ChartPaint);
            //d1
            chartCanvas.drawText(PlntAshtak[11], VWSize * 5 / 6, VHSize / 3 - 5, ChartPaint);
        }

        // The caller owns the returned bitmap; a new one is made on each call.
        return chartImage;
    }
}
