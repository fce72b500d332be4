/*
 * Builds a scrollable grid of four chart images, female and male, for two chart divisions, from
 * varga tables passed in through the fragment arguments. onCreate restores the tables and reads
 * chart style, size, charts per row and font size from default shared preferences; onCreateView
 * then renders each chart to a bitmap through VedicCalendar.createChartBitmap, wraps it in a card
 * and lays the cards out in table rows. The grid sits inside a horizontal scroll view nested in a
 * vertical one, so wide or tall layouts stay reachable.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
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

public class RasiChartFragment extends FragmentBase {

    public int chartSize = 95;

    public int style = 1;

    public int perRow = 1;

    public float fontSize = 24;

    /**
     * Indexed as [planet][division]; onCreateView reads rows 0 to 10 at columns 0 and 4, so each
     * table needs at least 11 rows of 5 entries.
     */
    public int[][] femaleVarga;

    public int[][] maleVarga;

    public String[] labels;

    /**
     * The argument keys written here are the ones onCreate reads back, so they must change
     * together.
     */
    public static RasiChartFragment newInstance(int[][] femaleVarga, int[][] maleVarga, String[] labels) {
        RasiChartFragment f = new RasiChartFragment();
        Bundle args = new Bundle();
        args.putSerializable("ShadVargaFemale", femaleVarga);
        args.putSerializable("ShadVargaMale", maleVarga);
        args.putStringArray("PlntNameSht", labels);
        f.setArguments(args);
        return f;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        this.femaleVarga = (int[][]) this.arguments.getSerializable("ShadVargaFemale");
        this.maleVarga = (int[][]) this.arguments.getSerializable("ShadVargaMale");
        this.labels = arguments.getStringArray("PlntNameSht");

        Context context = this.k();
        SharedPreferences sharedData = PreferenceManager.getDefaultSharedPreferences(context);
        // Preferences are stored as strings and parsed with Integer.parseInt, which throws
        // NumberFormatException on a non-numeric value.
        this.style = Integer.parseInt(sharedData.getString("rasi_chart_style", "1"));
        this.chartSize = Integer.parseInt(sharedData.getString("rasi_chart_size", "95"));
        this.perRow = Integer.parseInt(sharedData.getString("rasi_chart_nos_in_a_row", "1"));
        // Parsed as an int and widened to float; it is scaled by screen density only when drawing.
        this.fontSize = Integer.parseInt(sharedData.getString("font_size", "24"));

        Typeface niftyFont = Typeface.create("", Typeface.NORMAL);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Context context = this.k();
        // Column indices into the varga tables: 0 for the first two charts, 4 for the last two,
        // titled Rasi and Navamsa respectively.
        int[] houses = new int[]{0, 4};
        String[] labels = new String[]{"Rasi", "Navamsa"};


        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getMetrics(displayMetrics);
        // Screen size less 40 pixels, passed to the renderer for every chart.
        int width = displayMetrics.widthPixels - 40;
        int height = displayMetrics.heightPixels - 40;
        float density = displayMetrics.density;

        TableLayout row1 = new TableLayout(context);

        Bitmap ic_launcher_bitmap = BitmapFactory.decodeResource(this.o(), R.drawable.ic_launcher);

        TableRow.LayoutParams layoutParams = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(5, 5, 10, 5);

        TableRow.LayoutParams firstLayoutParams = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT);
        firstLayoutParams.setMargins(10, 5, 10, 5);

        // Counts charts drawn across all rows: 0 female Rasi, 1 male Rasi, 2 female Navamsa, 3
        // male Navamsa.
        int j = 0;

        // Each pass builds one row of up to perRow charts; the loop ends only once j passes 3,
        // which needs perRow of at least 1. With perRow 3, the first row gets charts 0 to 2 and
        // the second row only chart 3.
        do {
            TableRow row = new TableRow(context);
            row.setGravity(Gravity.CENTER);
            for (int i = 0; i < this.perRow; i++) {
                Bitmap bitmap = Bitmap.createBitmap(this.chartSize, this.chartSize, Bitmap.Config.ARGB_8888);
                Bitmap chartBitmap;

                // j 0 and 1 take column houses[0], j 2 and 3 take houses[1].
                int house = j == 0 || j == 1 ? houses[0] : houses[1];

                // yellow highlight on dark table backgrounds, orange on light ones
                int highlightColor = Color.YELLOW;
                // Even j values draw the female table, odd ones the male table.
                if (j == 0 || j == 2) {

                    int[] planets = new int[11];
                    for (int ii = 0; ii < 11; ii++) {
                        // Copies column house of each of the first 11 rows into a flat array for
                        // the renderer.
                        planets[ii] = femaleVarga[ii][house];
                    }

                    int tableBg = this.S().getColor(R.color.table_bg);
                    int tableText = this.S().getColor(R.color.table_text);
                    int accent = VedicCalendar.accentColor;
                    if (!(Color.luminance(tableBg) < 0.5F)) {
                        highlightColor = Color.rgb(255, 140, 0);
                    }
                    // Font size becomes pixels here: a preference of 24 on a density 2.0 screen
                    // gives 48. The title joins sex and division, e.g. Female,Navamsa for j 2;
                    // labels is the local two-entry array, while this.labels holds the short
                    // planet names.
                    chartBitmap = VedicCalendar.createChartBitmap(width, height, planets, "Female," + labels[house == 0 ? 0 : 1], this.fontSize * density, ic_launcher_bitmap, style, this.chartSize, this.labels, tableBg, tableText, highlightColor, false, 1f);

                } else {
                    int[] planets = new int[11];
                    for (int ii = 0; ii < 11; ii++) {
                        planets[ii] = maleVarga[ii][house];
                    }

                    int tableBg = this.S().getColor(R.color.table_bg);
                    int tableText = this.S().getColor(R.color.table_text);
                    int accent = VedicCalendar.accentColor;
                    if (!(Color.luminance(tableBg) < 0.5F)) {
                        highlightColor = Color.rgb(255, 140, 0);
                    }
                    chartBitmap = VedicCalendar.createChartBitmap(width, height, planets, "Male," + labels[house == 0 ? 0 : 1], this.fontSize * density, ic_launcher_bitmap, style, this.chartSize, this.labels, tableBg, tableText, highlightColor, false, 1f);

                }

                ImageView imageView = new ImageView(context);
                imageView.setImageBitmap(chartBitmap);
                imageView.setAdjustViewBounds(true);

                LinearLayout linearLayout = new LinearLayout(context);

                // first chart in a row
                if (i == 0) {
                    linearLayout.setLayoutParams(firstLayoutParams);
                } else {
                    linearLayout.setLayoutParams(layoutParams);
                }
                ViewGroup.LayoutParams cardLayout = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                CardView cardView = new CardView(context, null);
                cardView.setLayoutParams(cardLayout);
                cardView.setRadius(9);
                cardView.setContentPadding(10, 10, 10, 10);
                cardView.setCardBackgroundColor(o().getColor(R.color.grey_500));
                cardView.setMaxCardElevation(10);
                cardView.setCardElevation(5);
                cardView.addView(imageView);
                linearLayout.setGravity(Gravity.CENTER);
                linearLayout.addView(cardView);

                row.addView(linearLayout);

                j++;
                // Stops mid-row after the fourth chart, so the last row can hold fewer than perRow
                // charts.
                if (j > 3) {
                    break;
                }
            }
            row1.addView(row);
        } while (j <= 3);

        HorizontalScrollView horizontalScrollView = new HorizontalScrollView(context);
        horizontalScrollView.addView(row1);

        NestedScrollView nestedScrollView = new NestedScrollView(context, null);
        nestedScrollView.addView(horizontalScrollView);


        return nestedScrollView;
    }

}
