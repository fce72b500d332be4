/*
 * Shows two people's charts for matching: each person's Rasi and Navamsa, four charts in all, as a
 * scrollable grid of picture cards. The factory method stores both planet tables and the short
 * planet names in the fragment's arguments, and onCreate reads them back together with the display
 * preferences. GetMatchRasiView draws the four charts through General.DrawRasiCharts and places
 * them ChartPerRow to a table row. GetSvargaF and GetSvargaM take one column from the female or
 * the male table.
 */
package bramevik.prophet.astrology.english;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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

public class FragMatchRasiView extends Fragment {
    /**
     * Both tables are indexed by row and then column; each needs at least 11 rows, each with at
     * least 5 columns, for the columns used here.
     */
    int[][] SVargasFemale;
    int[][] SVargasMale;
    String[] PlntNameSht;
    int PageType;
    float fontSize = 24.0f;
    Typeface font;
    int ChartStyle = 1;
    int ChartSize = 95;
    int ChartPerRow = 1;

    /**
     * Both tables travel in the argument Bundle as Serializable objects and are cast back to
     * int[][] in onCreate.
     */
    public static FragMatchRasiView newInstance(int[][] SVargasFemale, int[][] SVargasMale,
                                        String[] PlntNameSht){
        FragMatchRasiView f = new FragMatchRasiView();

        Bundle args = new Bundle();
        args.putSerializable("ShadVargaFemale", SVargasFemale);
        args.putSerializable("ShadVargaMale", SVargasMale);
        args.putStringArray("PlntNameSht", PlntNameSht);
        f.setArguments(args);

        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        SVargasFemale = (int[][]) getArguments().getSerializable("ShadVargaFemale");
        SVargasMale = (int[][]) getArguments().getSerializable("ShadVargaMale");
        PlntNameSht = getArguments().getStringArray("PlntNameSht");
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // Preferences are parsed as integers, so a non-numeric stored value makes parseInt throw;
        // the size defaults to 95 here as in the field.
        ChartStyle = Integer.parseInt(prefs.getString("rasi_chart_style", "1"));
        ChartSize = Integer.parseInt(prefs.getString("rasi_chart_size", "95"));
        ChartPerRow = Integer.parseInt(prefs.getString("rasi_chart_nos_in_a_row", "1"));
        fontSize = Integer.parseInt(prefs.getString("font_size", "24"));
        font = Typeface.create("", Typeface.NORMAL);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        return GetMatchRasiView(getContext());
    }

    /**
     * Builds the four-chart grid; it is rebuilt from the fields on each onCreateView.
     */
    private NestedScrollView GetMatchRasiView(Context con){
        // Position 0 of both arrays is for Rasi and position 1 for Navamsa: the chart is built
        // from column 0 or 4 and titled with the matching name.
        int [] SVList = {0, 4};
        String[] P2List = {"Rasi", "Navamsa"};
        Bitmap DrawnChart;
        int ChartCount = 0;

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
        rowParams.setMargins(5, 5, 10, 5);
        TableRow.LayoutParams rowParamsLast = new TableRow.LayoutParams(
                TableRow.LayoutParams.WRAP_CONTENT,
                TableRow.LayoutParams.WRAP_CONTENT);
        rowParamsLast.setMargins(10, 5, 10, 5);

        int RowCount = 0;
        do{
            TableRow trow = new TableRow(con);
            trow.setGravity(Gravity.CENTER);

            RowCount = 0;
            while(RowCount < ChartPerRow){
                DrawnChart = Bitmap.createBitmap(ChartSize, ChartSize, Bitmap.Config.ARGB_8888);
                int P2Number;
                // Charts 0 and 1 are Rasi, 2 and 3 are Navamsa
                if((ChartCount==0)||(ChartCount==1)) {
                    P2Number = 0;
                }else {
                    P2Number = 1;
                }
                // Even counts draw the female chart and odd counts the male one, so count 2 is the
                // female Navamsa and count 3 is the male Navamsa.
                if((ChartCount==0)||(ChartCount==2)) {
                    DrawnChart = General.DrawRasiCharts(mDefaultWidth, mDefaultHeight, GetSvargaF(SVList[P2Number]), "Female," + P2List[P2Number], font,
                            fontSize * scale, UpImage, ChartStyle, ChartSize, PlntNameSht);
                }else{
                    DrawnChart = General.DrawRasiCharts(mDefaultWidth, mDefaultHeight, GetSvargaM(SVList[P2Number]), "Male,"+P2List[P2Number], font,
                            fontSize * scale, UpImage, ChartStyle, ChartSize, PlntNameSht);
                }

                ImageView imageView = new ImageView(con);
                imageView.setImageBitmap(DrawnChart);
                imageView.setAdjustViewBounds(true);

                LinearLayout lrow = new LinearLayout(con);
                // The first card of a table row gets a 10 px left margin and the others 5 px, so
                // each row starts with a wider gap.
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
                ChartCount++;
                // Drawing stops after the fourth chart; with 3 per row the rows hold 3 and then 1
                // chart, and ChartPerRow must be at least 1 for ChartCount to advance.
                if(ChartCount>3) {break;}
            }
            chartTable.addView(trow);
        }while(ChartCount <= 3);

        HorizontalScrollView scrhview = new HorizontalScrollView(con);
        scrhview.addView(chartTable);

        NestedScrollView scrview = new NestedScrollView(con);
        scrview.addView(scrhview);

        return scrview;
    }

    /**
     * Copies column forP2 from the first 11 rows of the female table into a new array.
     */
    private int[] GetSvargaF(int forP2){
        int[] sVarga;
        int PNB=11;
        sVarga = new int[PNB];
        for(int PlanetList = 0; PlanetList<PNB; PlanetList++ ){
            sVarga[PlanetList] = SVargasFemale[PlanetList][forP2];
        }
        return sVarga;
    }

    /**
     * Does the same as GetSvargaF, but reads the male table.
     */
    private int[] GetSvargaM(int forP2){
        int[] sVarga;
        int PNB=11;
        sVarga = new int[PNB];
        for(int PlanetList = 0; PlanetList<PNB; PlanetList++ ){
            sVarga[PlanetList] = SVargasMale[PlanetList][forP2];
        }
        return sVarga;
    }
}
