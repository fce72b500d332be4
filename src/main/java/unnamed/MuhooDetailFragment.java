/*
 * Shows a dialog-style detail screen for one moment and place, read from the "title" argument as a
 * date, then '@', then a comma-separated key holding latitude, longitude and time-zone offset.
 * onViewCreated parses that argument, builds one AstroChart, and turns each of its five tables
 * into a scrollable grid with buildTable. It then draws ten chart bitmaps from the chart's
 * bhavaTable, one card per table row. Every section is appended to LinearLayout1 in the order it
 * is built. Font size and chart style come from default shared preferences on each view creation.
 */
package unnamed;

import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import bramevik.prophet.astrology.english.R;

public class MuhooDetailFragment extends FragmentBase{
	public Calendar mDateSelected=Calendar.getInstance();
	public TextView muhooTextView;
	public double longitude;
	public double latitude;
	public double timeZoneOffset;
	public float fontSize=24f;
	public Typeface typeface;
	/**
	 * Created in onViewCreated only while still null, so a reused instance keeps the location and
	 * time it was first built with.
	 */
	public AstroChart ephemeris=null;
	public int rasiChartStyle=1;
	public final byte barStyle=100;
	/**
	 * Being final and true, this makes the inner chart loop in onViewCreated run exactly once per
	 * row.
	 */
	public final boolean showRasiChart=true;
	
	/**
	 * Emits a header row spanning the grid, then one TableRow per entry of table, then a blank
	 * footer row, all wrapped in horizontal and then vertical scrolling. table must hold at least
	 * one row, because table[0] sets the column count. A row shorter than table[0] throws
	 * ArrayIndexOutOfBoundsException, and extra cells in a longer row are never shown.
	 */
	public static NestedScrollView buildTable(String[][] table,String tableTitle,float fontSize, Context ctx,Typeface typeface) {
		TableRow.LayoutParams cellLp = new TableRow.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
		cellLp.setMargins(0,0,1,0);
		TableRow.LayoutParams firstCellLp = new TableRow.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
		firstCellLp.setMargins(1,0,1,0);
		TableLayout tableLayout = new TableLayout(ctx);
		TableRow row = new TableRow(ctx);
    	row.setBackgroundColor(ctx.getColor(R.color.table_bg));
    	row.setPadding(0, 1, 0, 1);
    	row.setGravity(Gravity.CENTER_HORIZONTAL);
    	TextView textView = new TextView(ctx);
	    textView.setTextColor(0xFFFFFFFF);;
	    textView.setBackgroundColor(ctx.getColor(R.color.table_header));
	    textView.setText(tableTitle);
	    textView.setGravity(Gravity.LEFT);
	    textView.setTypeface(typeface,Typeface.NORMAL);
	    textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,fontSize+4);
	    TableRow.LayoutParams tvlp = new TableRow.LayoutParams();
	    // The span is twice the column count, for example 3 columns give a span of 6, so the title
	    // cell stretches over every data column.
	    int numCols=table[0].length*2;
	    tvlp.span=numCols ;
    	row.addView(textView,tvlp);
    	tableLayout.addView(row);
	    for(int i=0;i<table.length;i++)
    	{
    		row = new TableRow(ctx);
    		// The border colour shows only through the 1px margins and bottom padding left between
    		// cells, which draws the grid lines.
    		row.setBackgroundColor(ctx.getColor(R.color.table_border));
        	row.setPadding(0, 0,0 ,1);
	        for(int j=0;j<table[0].length;j++) 
	   		{
		   		LinearLayout cellLayout=new LinearLayout(ctx);
		   		// Even rows use table_bg and odd rows table_bg_alt, so row 0 is plain and row 1
		   		// alternate; the text view below repeats the colour so the whole cell matches.
		   		cellLayout.setBackgroundColor(ctx.getColor(i%2==0?R.color.table_bg:R.color.table_bg_alt));;
		   		// Only the first cell gets a left margin, so every cell ends up with a border on
		   		// both sides without doubling the lines between neighbours.
		   		if(j==0)
		    	{
		    		cellLayout.setLayoutParams(firstCellLp);
		    	}
		    	else
		    	{
		    		cellLayout.setLayoutParams(cellLp);
		    	}
		    	textView = new TextView(ctx);
		    	textView.setText(table[i][j]);
		    	textView.setTypeface(typeface);
		    	textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,fontSize);
		    	textView.setTextColor(ctx.getColor(R.color.table_text));
		    	textView.setBackgroundColor(ctx.getColor(i%2==0?R.color.table_bg:R.color.table_bg_alt));;
		    	textView.setPadding(2,0,1,0);
		    	cellLayout.addView(textView);
		    	row.addView(cellLayout);
	    	}
	    	
	    	tableLayout.addView(row);
    	}
		row = new TableRow(ctx);
		// The tag marks this row apart from the data rows; its newline text only adds blank space
		// at the bottom.
		row.setTag("footer");
    	row.setBackgroundColor(ctx.getColor(R.color.table_bg));
    	row.setPadding(0, 1, 0, 1);
    	row.setGravity(Gravity.CENTER_HORIZONTAL);
    	textView = new TextView(ctx);
	    textView.setTextColor(ctx.getColor(R.color.table_text));;
	    textView.setBackgroundColor(ctx.getColor(R.color.table_bg));
	    textView.setText("\n");
	    textView.setGravity(Gravity.LEFT);
	    textView.setTypeface(typeface,Typeface.NORMAL);
	    textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,fontSize);
	    tvlp = new TableRow.LayoutParams();
	    tvlp.span=numCols ;
    	row.addView(textView,tvlp);
    	tableLayout.addView(row);
		HorizontalScrollView scrollView = new HorizontalScrollView(ctx);
			scrollView.addView(ChartFragment.wrapTable(tableLayout,ctx));
		NestedScrollView sv=new NestedScrollView(ctx, null);
    	sv.addView(scrollView);
        sv.setBackgroundColor(ctx.getColor(R.color.table_bg));
        return sv;
	}
	@Override
	public final void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setTheme(R.style.AppTheme);
	}


	@Override
	public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container) {
        
        View rootView = inflater.inflate(R.layout.muhoo_detail, container);
	 
		return rootView;
	}
	@Override
	public final void onViewCreated(@NonNull View rootView, Bundle savedInstanceState) {
		Context ctx=getContext();
		final SharedPreferences prefmngr= PreferenceManager.getDefaultSharedPreferences(ctx); 
		// Both values are stored as strings and parsed here, so a non-numeric preference throws
		// NumberFormatException; the parsed font size replaces the field's initial 24.
		rasiChartStyle=Integer.parseInt(prefmngr.getString("rasi_chart_style","1"));
		fontSize=Integer.parseInt(prefmngr.getString("font_size", "22"));
		typeface = Typeface.create("",Typeface.NORMAL	);
		
		muhooTextView = (TextView) rootView.findViewById(R.id.textViewMuhoo);
		MuhooBarController muhooBar=new MuhooBarController(rootView.findViewById(R.id.muhoo_bar),rootView.findViewById(R.id.ScrollView1),(byte)1);
		ViewTags.attach(rootView, muhooBar);
        ImageButton backBn=(ImageButton) rootView.findViewById(R.id.buttonback);
        backBn.setOnClickListener(new DismissClickListener(this, (byte)8));
        // The argument must contain '@', since nameData[1] is read unconditionally; the default
        // "Enter Name" has no '@'.
        String dtName=arguments.getString("title","Enter Name");
		String key;
		String[] nameData=dtName.split("@");
		String strDt=nameData[0];
		key=nameData[1];
		int reverseColor=VedicCalendar.accentColor;
		Calendar calendar=Calendar.getInstance();
		SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy, hh:mm a");
		try {
			calendar.setTime(sdf.parse(strDt));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		mDateSelected=calendar;
		// params needs at least four fields: index 1 is latitude, 2 longitude and 3 the time-zone
		// offset.
		String[] params=key.split(",");
		latitude=VedicCalendar.parseLatLong(params[1]);
		longitude=VedicCalendar.parseLatLong(params[2]);
		timeZoneOffset=VedicCalendar.parseTimeOffset(params[3]);
		AstroChart.sunLongitudeAt(mDateSelected,timeZoneOffset);
		AstroChart.lunarLongitudes(mDateSelected,timeZoneOffset);
		if(ephemeris==null)
			ephemeris=new AstroChart(latitude,longitude,timeZoneOffset,mDateSelected.getTime());
		// The heading joins the formatted date to the raw key text with no separator.
		muhooTextView.setText(VedicCalendar.formatShortDateTime(mDateSelected.getTime())+nameData[1]);
		LinearLayout childView = (LinearLayout) rootView.findViewById(R.id.LinearLayout1);
		// Each table is appended as it is built, so the call order here fixes the order of
		// sections on screen.
		View detailsView =buildTable(ephemeris.buildTransitTable(mDateSelected.getTime()),"Ephemeris",fontSize,ctx,typeface);
	    childView.addView((View) detailsView);
	    detailsView =buildTable(ephemeris.getDetails(mDateSelected.getTime(),key,false)," Astro Day",fontSize,ctx,typeface);
		childView.addView((View) detailsView);
	    detailsView =buildTable(ephemeris.buildPlanetTable(),"Planetary Positions",fontSize,ctx,typeface);
		childView.addView((View) detailsView);
	    detailsView =buildTable(ephemeris.getHoraTable(mDateSelected.getTime()),"Kala Hora",fontSize,ctx,typeface);
		childView.addView((View) detailsView);
	    detailsView =buildTable(ephemeris.computeDayLords(mDateSelected.getTime()),"Muhoortham",fontSize,ctx,typeface);
		childView.addView((View) detailsView);

		// chartIndices and chartNames are parallel arrays indexed by ix; for example ix 2 reads
		// column 4 of bhavaTable and titles it "Navamsa".
		int[] chartIndices={0, 9, 4, 2, 3, 5, 6, 7, 10, 11};
		String [] chartNames={"Rasi","Lagna-Bhava","Navamsa", "Drekkanam","Sapthamsa","Dasamsa", "Dhowadasamsa","Shodasamsa","Moon-Bhava","Venus-Bhava"};
	    
	    DisplayMetrics pmDisplaySize=new DisplayMetrics();
        ((Activity) getContext()).getWindowManager().getDefaultDisplay().getMetrics(pmDisplaySize);
		// Charts are sized at 80% of the screen in pixels; a 1080-pixel-wide display gives 864.
		int cwidth=(int)(pmDisplaySize.widthPixels*0.8);
		int cheight=(int)(pmDisplaySize.heightPixels*0.8);
        float scaledPixelSize;
        // Multiplying by density turns the dip font size into pixels for the bitmap text; size 22
        // at density 2.0 draws at 44 px.
        scaledPixelSize=pmDisplaySize.density;
		TableLayout tableLayout = new TableLayout(this.getContext());
		Bitmap photo=BitmapFactory.decodeResource(getResources(),R.drawable.ic_launcher);
		TableRow.LayoutParams tvlp = new TableRow.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
    	tvlp.setMargins(0,0,1,0);
    	tvlp = new TableRow.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
    	tvlp.setMargins(1,0,1,0);
    	int ix=0;
		// Each pass adds one row holding one chart, and ix rises by one per chart. The break at ix
		// 10 and the while test then end the loop after ten rows.
		do
		{
			TableRow row = new TableRow(getContext());
			// one chart per row
			for(int i=0;i<(showRasiChart?1:0);i++)
			{
				int cx=chartIndices[ix];
				// Gathers column cx of bhavaTable for its first 11 rows, one value per row.
				int[] planetPosns=new int[11];
				for(int k=0;k<11;k++)
					planetPosns[k]=ephemeris.bhavaTable[k][cx];
				String chartTitle=chartNames[ix];
				// The highlight colour is yellow when the table background's luminance is below
				// 0.5 (a dark theme) and orange otherwise.
				Bitmap chartBitmap=VedicCalendar.createChartBitmap(cwidth,cheight,planetPosns, chartTitle,((float)fontSize*scaledPixelSize),photo,rasiChartStyle,barStyle,ephemeris.planetAbbrevs,getContext().getColor(R.color.table_bg),getContext().getColor(R.color.table_text),(Color.luminance(getContext().getColor(R.color.table_bg))<0.5f?Color.YELLOW: Color.rgb(255,140,0)),false,1.0f);
				ImageView ivRasi=new  ImageView(ctx);
				ivRasi.setImageBitmap(chartBitmap);
				ivRasi.setAdjustViewBounds(true);;
				  LinearLayout mLinearLayout= new LinearLayout(ctx);
				  CardView cardview = new CardView(ctx,null);
				    cardview.setRadius(9);
				    cardview.setContentPadding(30, 20, 30, 20);
				    cardview.setCardBackgroundColor(getResources().getColor(R.color.grey_300));
				    cardview.setMaxCardElevation(10);
				    cardview.setCardElevation(5);
				cardview.addView(ivRasi);
				mLinearLayout.addView(cardview);
				
				row.addView(mLinearLayout);
				if(++ix>9)
					break;
			}
			tableLayout.addView(row);
		}
		while(ix<=9);
		HorizontalScrollView view2 = new HorizontalScrollView(ctx);
		view2.addView(tableLayout);
		NestedScrollView nestedScrollView=new NestedScrollView(ctx, null);
		nestedScrollView.addView(view2);
		childView.addView(nestedScrollView);
        }
	@NonNull
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // request a window without the title
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }
	

}
