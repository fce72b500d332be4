/*
 * Shows a set of divisional charts for one horizoscope as a scrollable grid of picture cards. The
 * factory method packs the chart data into the fragment's argument Bundle. onCreate reads those
 * arguments back, along with the display preferences, into fields before onCreateView runs.
 * GetRAsiView then builds one bitmap per entry of ChartNos with VedicCalendar.createChartBitmap
 * and places the bitmaps ChartPerRow to a table row. GetSvarga supplies each chart's data by
 * taking one column of the SVargas table.
 */
package bramevik.prophet.astrology.english;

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
import androidx.fragment.app.Fragment;

import unnamed.VedicCalendar;

public class FragRasiView extends Fragment
{
	/**
	 * ChartNos and ChartNames are parallel arrays: entry i picks a column of SVargas and the title
	 * drawn on chart i, so both must be at least as long as ChartNos.
	 */
	int PageType, ChartNos[];
	int[][] SVargas;
	String ChartNames[];
	String PlntNameSht[];
	float fontSize = 24.0f;
	Typeface font;
	int ChartStyle = 1;
	int ChartSize = 100;
    int ChartPerRow = 1;

	/**
	 * The values travel in the argument Bundle rather than in fields, so they are still there when
	 * the fragment is recreated; the keys here must match the ones read in onCreate.
	 */
	public static FragRasiView newInstance(int PageType, int[][] SVargaTable, int[] ChartNos,
										   String[] ChartNames, String[] PlntNameSht){
		FragRasiView f = new FragRasiView();
		
		Bundle args = new Bundle();
		args.putInt("PageType", PageType);
		args.putSerializable("ShadVargaTable", SVargaTable);
		args.putIntArray("ChartNos", ChartNos);
		args.putStringArray("ChartNames", ChartNames);
		args.putStringArray("PlntNameSht", PlntNameSht);
		f.setArguments(args);
		
		return f;
	}
    
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
      super.onCreate(savedInstanceState);
      PageType = getArguments().getInt("PageType", 0);
	  SVargas = (int[][]) getArguments().getSerializable("ShadVargaTable");
	  ChartNos = getArguments().getIntArray("ChartNos");
	  ChartNames = getArguments().getStringArray("ChartNames");
	  PlntNameSht = getArguments().getStringArray("PlntNameSht");
      // Preferences are stored as strings and parsed with Integer.parseInt, so a non-numeric value
      // throws NumberFormatException; a missing chart size falls back to 95, not to the field's
      // initial 100.
      SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        ChartStyle = Integer.parseInt(prefs.getString("rasi_chart_style", "1"));
        ChartSize = Integer.parseInt(prefs.getString("rasi_chart_size", "95"));
        ChartPerRow = Integer.parseInt(prefs.getString("rasi_chart_nos_in_a_row", "1"));
      fontSize = Integer.parseInt(prefs.getString("font_size", "24"));
      font = Typeface.create(Typeface.MONOSPACE, Typeface.NORMAL);
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState)
    {
        return GetRAsiView(getContext());
    }

    /**
     * Builds the whole view afresh on each call from the fields set in onCreate, so preference
     * changes show only after the fragment is recreated.
     */
    private NestedScrollView GetRAsiView(Context rcon){
        Bitmap DrawnChart;
        int ChartCount = 0;

        DisplayMetrics displaymetrics = new DisplayMetrics();
        ((WindowManager) rcon.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay()
                .getMetrics(displaymetrics);
        // 40 px is taken off each screen dimension, so a 1080 × 2340 px display gives a 1040 ×
        // 2300 drawing area.
        int mDefaultWidth = displaymetrics.widthPixels-40;
        int mDefaultHeight = displaymetrics.heightPixels-40;
        float scale = displaymetrics.density;

        TableLayout chartTable = new TableLayout(rcon);

        Bitmap UpImage = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
        TableRow.LayoutParams rowParams = new TableRow.LayoutParams(
                TableRow.LayoutParams.WRAP_CONTENT,
                TableRow.LayoutParams.WRAP_CONTENT);
        rowParams.setMargins(10, 10, 10, 10);

        int bgColor = rcon.getColor(R.color.table_bg);
        int textColor = rcon.getColor(R.color.table_text);
        // Picks the highlight colour by background brightness: a background with luminance below
        // 0.5 gets yellow, a lighter one gets orange (255, 140, 0).
        int highlight = Color.luminance(bgColor) < 0.5f ? Color.YELLOW : Color.rgb(255, 140, 0);

        int RowCount = 0;
        // The do-while draws a chart before testing, so ChartNos needs at least one entry, and
        // ChartPerRow must be at least 1 or ChartCount never advances and the outer loop never
        // ends.
        do{
            TableRow trow = new TableRow(rcon);
            trow.setGravity(Gravity.CENTER);

            RowCount = 0;
            while(RowCount < ChartPerRow){
                // The font size is scaled to pixels by density, so 24 at density 2.75 becomes 66
                // px.
                DrawnChart = VedicCalendar.createChartBitmap(mDefaultWidth, mDefaultHeight, GetSvarga(ChartNos[ChartCount]), ChartNames[ChartCount],
                        fontSize * scale, UpImage, ChartStyle, ChartSize, PlntNameSht, bgColor, textColor, highlight, false, 1f);

                ImageView imageView = new ImageView(rcon);
                imageView.setImageBitmap(DrawnChart);
                imageView.setAdjustViewBounds(true);

                LinearLayout lrow = new LinearLayout(rcon);
                lrow.setLayoutParams(rowParams);
                lrow.setGravity(Gravity.CENTER);
                ViewGroup.LayoutParams lPar = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);

                CardView mainCardView = new CardView(rcon);
                mainCardView.setLayoutParams(lPar);
                mainCardView.setRadius(9);
                mainCardView.setContentPadding(10, 10, 10, 10);
                mainCardView.setCardBackgroundColor(getResources().getColor(R.color.grey_500));
                mainCardView.setMaxCardElevation(10);
                mainCardView.setCardElevation(5);

                mainCardView.addView(imageView);

                lrow.addView(mainCardView);

                trow.addView(lrow);

                RowCount++;
                ChartCount++;
                // Ends a short last row early: with 5 charts and 2 per row the rows hold 2, 2 and
                // 1.
                if(ChartCount>=ChartNos.length) {break;}
            }
            chartTable.addView(trow);
        }while(ChartCount < ChartNos.length);

        // A horizontal scroller nested in a vertical one lets a wide row of charts and a tall
        // table both scroll.
        HorizontalScrollView scrhview = new HorizontalScrollView(rcon);
        scrhview.addView(chartTable);

        NestedScrollView scrview = new NestedScrollView(rcon);
        scrview.addView(scrhview);

        return scrview;
    }

	/**
	 * Copies column forP2 from the first 11 rows of SVargas into a new array, so SVargas needs at
	 * least 11 rows, each with more than forP2 entries.
	 */
	private int[] GetSvarga(int forP2){
		int[] sVarga;
		int PNB=11;
		sVarga = new int[PNB];
		for(int PlanetList = 0; PlanetList<PNB; PlanetList++ ){
			sVarga[PlanetList] = SVargas[PlanetList][forP2];
		}
		return sVarga;
	}
}
