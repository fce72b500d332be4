/*
 * Builds a marriage-compatibility PDF for one female and one male birth and saves it in the app's
 * files directory under "PDF". The constructor parses both birth date-times and comma-separated
 * place strings into coordinates and time offsets. writePdf then builds an AstroChart for each
 * person and a PanchangInfo over both births, and writes up to five sections in a fixed order:
 * birth details with charts, star match, papasamya, dasa match and final results. Each section is
 * switched on by its own flag on the BirthDetails. A shared PdfTableBuilder and PdfChartHelper
 * supply the fonts, colours and cell styles for every section.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;

import com.lowagie.text.Chunk;
import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.Image;
import com.lowagie.text.PageSize;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Phrase;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import harmony.java.awt.Color;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import bramevik.prophet.astrology.english.DrawerBasicActivity;
import bramevik.prophet.astrology.english.R;

public final class MarriageReportWriter {
	/**
	 * Supplies the two names, the colour scheme, the licence note and the five section flags that
	 * writePdf checks.
	 */
	public final BirthDetails birthProfile;
	
	/**
	 * Kept whole so it can be printed in the details table; the three numbers after it are parsed
	 * from fields 1 to 3 of this string.
	 */
	public final String femalePlace;
	public final double femaleLatitude;
	public final double femaleLongitude;
	public final double femaleTimezone;
	public final String malePlace;
	public final double maleLatitude;
	public final double maleLongitude;
	public final double maleTimezone;
	
	/**
	 * Stays null until writePdf runs, and is rebuilt from the stored coordinates on every call.
	 */
	public AstroChart femaleChart = null;
	public AstroChart maleChart = null;
	public PdfTableBuilder tableBuilder;
	public Calendar femaleBirthTime = Calendar.getInstance();
	public Calendar maleBirthTime = Calendar.getInstance();
	/**
	 * Only set when the papasamya or final-results section is written; otherwise both scores stay
	 * 0.
	 */
	public float papasamyaBaseScore = 0.0f;
	public float papasamyaDifference = 0.0f;
	
	
	/**
	 * Trims both names, joins them with " & " and replaces each of \ / : * ? " < > | with an
	 * underscore; for example "A/B" and "C " give "A_B & C.pdf".
	 */
	public static String pdfFileName(BirthDetails br){
		return (br.fmName.trim() + " & "+ br.mlName.trim()).replaceAll("[\\\\/:*?\"<>|]", "_")+".pdf";	
	}

	/**
	 * Each place string must have at least four comma-separated fields, because fields 1, 2 and 3
	 * are read as latitude, longitude and time offset; with fewer fields, array indexing throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public MarriageReportWriter(BirthDetails br, String dobf, String placef, String dobm, String placem) {
		birthProfile = br;
		femaleBirthTime = VedicCalendar.parseDateTime(dobf);		
		femalePlace  = placef;
		// Field 0 is not parsed; it is only printed as part of the whole place string.
		String[] texts = femalePlace.split(",");
		
		femaleLatitude = VedicCalendar.parseLatLong(texts[1]);
		femaleLongitude = VedicCalendar.parseLatLong(texts[2]);
		femaleTimezone = VedicCalendar.parseTimeOffset(texts[3]);
		
		maleBirthTime = VedicCalendar.parseDateTime(dobm);		
		malePlace  = placem;
		texts = malePlace.split(",");
		
		maleLatitude = VedicCalendar.parseLatLong(texts[1]);
		maleLongitude = VedicCalendar.parseLatLong(texts[2]);
		maleTimezone = VedicCalendar.parseTimeOffset(texts[3]);	
	}
	
	
	/**
	 * Writes the report file in one pass. When a section is disabled, its flag is false and the
	 * section is skipped, but document open and close still run, so the PDF holds at least the
	 * metadata and the footer page event. If any step fails, the file is deleted.
	 */
	public final void writePdf(DrawerBasicActivity act,int imgscale, float  fontSize, 
			PapaFlags charOpts, boolean useRasi)
			throws DocumentException, IOException {
		new Font(Font.TIMES_ROMAN, fontSize);
		Font BASE_FONT = new Font(Font.HELVETICA, fontSize);
		Typeface.create(Typeface.DEFAULT,Typeface.NORMAL);
		Bitmap sm_star = BitmapFactory.decodeResource(act.getResources(),
				R.drawable.star_small);
		
		 BirthDetails client = birthProfile;
		 PdfChartHelper ct = new PdfChartHelper(client.colour);
		 // The tinted star is used inside both chart bitmaps; the footer logo below decodes the
		 // same resource again and is left untinted.
		 sm_star = ct.tintBitmap(sm_star);
		 Font TABLE_FONT = PdfChartHelper.withColor(BASE_FONT, ct.textColor, false);
         // Kept as a field because every section reads its fonts and colours and its details
         // (names, licence note) through this builder.
         tableBuilder = new PdfTableBuilder(ct, TABLE_FONT, TABLE_FONT.getSize(),  client);  
         
         femaleChart = new AstroChart(femaleLatitude, femaleLongitude, femaleTimezone, femaleBirthTime.getTime());
         maleChart = new AstroChart(maleLatitude, maleLongitude, maleTimezone, maleBirthTime.getTime());
        
         // Both births are passed in so one object can answer every pairwise query; its
         // stateValue, defaultValue, primaryValue, secondaryValue, tertiaryValue and tagValue
         // fields are cast to concrete types further down.
         PanchangInfo bc = new PanchangInfo(femaleTimezone,femaleBirthTime, maleTimezone, maleBirthTime);
         
         
         // A4 page with 48-point side margins, a 72-point top margin and a 62-point bottom margin.
         final Document document = new Document(PageSize.A4, 48, 48, 72, 62);
		File pdfDir1 = new File(act.getFilesDir(),
				"PDF");
		// mkdirs also creates missing parent directories; a file with the same name from an
		// earlier export is overwritten by the FileOutputStream.
		if (!pdfDir1.exists())
			pdfDir1.mkdirs();
		File pdfFile1 = new File(pdfDir1, pdfFileName(client)); 
		FileOutputStream pdfOut = new FileOutputStream(pdfFile1);
		try {
		final PdfWriter writer = PdfWriter.getInstance(document,
				pdfOut);
		// The footer logo is fitted inside a 20 by 20 box and drawn by FooterHelper on each page.
		Bitmap lg = BitmapFactory.decodeResource(
				act.getResources(), R.drawable.star_small);
		Image logo = tableBuilder.helper.toImage(lg);
		logo.scaleToFit(20f, 20f);
		FooterHelper fh = new FooterHelper(tableBuilder, logo);

		// The page event is registered before document.open, so it is also in place for the first
		// page.
		writer.setPageEvent(fh);

		document.addTitle("Horoscope");
		document.addAuthor("Example Astrology - www.astro-app.example");
		document.addCreator("Sample Author");
		document.addSubject("Marriage Compatiblity");
		document.addKeywords("Vedic Astrology Marriage Compatiblity");
		// Title, author and other metadata must be added before open, because iText writes them
		// when the document opens.
		document.open();
		/*
		 * SECTION BEGIN: 1. BIRTH DETAILS WRITING 
		 */
		if(client.faceMatch){
			// The title uses the bold table font, recoloured to the title colour and made 10
			// points larger.
			Font FONT = tableBuilder.boldFont;
			Color color = ct.titleColor;
			Font NORMAL_FONT_BIG = PdfChartHelper.withColor(FONT,color, true);

			NORMAL_FONT_BIG.setSize(FONT.getSize()+10);
			Paragraph p = new Paragraph(tableBuilder.title,
					NORMAL_FONT_BIG);
			p.setSpacingAfter(2);
			document.add(p);
			
			color = ct.textColor;
			Phrase[] row2 = new Phrase[3];
			
			p = new Paragraph(tableBuilder.summaryPhrase(new Font(Font.HELVETICA,11.0f, Font.NORMAL, color), true));
			p.setSpacingAfter(10);
			document.add(p);
			
			// birth details of both, side by side
			String[][] femaleRows = (String[][]) bc.stateValue;
			// Both arrays are label/value pairs; the labels come from the female rows only, so the
			// male rows must have at least as many entries as are shown.
			String[][] maleRows = (String[][]) bc.defaultValue;
			Phrase[] row1 = new Phrase[3];
			String femaleTime = VedicCalendar.formatDateTime(femaleBirthTime.getTime());
			String maleTime = VedicCalendar.formatDateTime(maleBirthTime.getTime());
			float detailWidths[] = {1.25f, 1.5f, 1.5f};
			PdfPTable detailTable = new PdfPTable(detailWidths);
			detailTable.setWidthPercentage(100); // percentage
			PdfPCell corner = ct.stripedCell(new Phrase(" ", tableBuilder.bodyFont), 1);
			corner.setBackgroundColor(ct.headerBackground);
			detailTable.addCell(corner);
			detailTable.addCell(tableBuilder.colorHeaderCell(new Phrase("Female", FONT), tableBuilder.femaleColor, 1));
			detailTable.addCell(tableBuilder.colorHeaderCell(new Phrase("Male", FONT), tableBuilder.maleColor, 1));
			// Marking the first row as a header makes it repeat if the table breaks across pages.
			detailTable.setHeaderRows(1);
			row1[0] = new Phrase("Name", tableBuilder.labelFont);
			row1[1] = new Phrase(tableBuilder.details.fmName, tableBuilder.nameFont);
			row1[2] = new Phrase(tableBuilder.details.mlName, tableBuilder.nameFont);
			// The row index passed to addRow drives the alternating stripe, which is why rowno
			// continues from 3 after the three fixed rows.
			tableBuilder.addRow(detailTable, 0, row1);
			row2[0] = new Phrase("Birth time", tableBuilder.labelFont);
			row2[1] = new Phrase(femaleTime, tableBuilder.valueFont);
			row2[2] = new Phrase(maleTime, tableBuilder.valueFont);
			tableBuilder.addRow(detailTable, 1, row2);
			tableBuilder.addRow(detailTable, 2, new Phrase("Place", tableBuilder.labelFont),
					new Phrase(femalePlace, tableBuilder.valueFont), new Phrase(malePlace, tableBuilder.valueFont));
			int rowno = 3;
			// At most six rows are shown; fewer appear when femaleRows is shorter.
			for (int r = 0; r < 6 && r < femaleRows.length; r++) {
				Phrase label = new Phrase(femaleRows[r][0], tableBuilder.labelFont);
				Phrase femaleval = new Phrase(femaleRows[r][1], tableBuilder.bodyFont);
				Phrase maleval = new Phrase(maleRows[r][1], tableBuilder.bodyFont);
				// Only the first label/value row is emphasized in all three columns.
				if (r == 0) {
					tableBuilder.addRow(detailTable, rowno, ct.emphasize(label), ct.emphasize(femaleval),
							ct.emphasize(maleval));
				} else {
					tableBuilder.addRow(detailTable, rowno, label, femaleval, maleval);
				}
				rowno++;
			}
			detailTable.setSpacingAfter(10);
			document.add(detailTable);
			document.add(new Phrase(Chunk.NEWLINE));
			
			// Each entry selects a column of bhavaTable: column 0 is drawn as the Rasi chart and
			// column 4 as the Navamsa chart.
			int ChartBoxIndex[] = new int [2];
			String titlestr[] = new String[2];
		    ChartBoxIndex[0] = 0;
		    titlestr[0] = "Rasi";// RASI_CHART
		    ChartBoxIndex[1] = 4;
		    titlestr[1] = "Navamsa";// NAVAMSA
		   
		  
		    // Two columns with female then male added per iteration, so each table row pairs one
		    // chart type: Rasi on the first row and Navamsa on the second, with female on the
		    // left.
		    PdfPTable outer_table = new PdfPTable(ChartBoxIndex.length);
		    PdfPCell mcell;
		    for(int i = 0; i<ChartBoxIndex.length; i++){
		    	   ByteArrayOutputStream out = new ByteArrayOutputStream();
		    	   int k = ChartBoxIndex[i];
		    	   int planetarray[] = new int[11];
		    	   // Copies the 11 planet positions for the chosen chart column out of the chart's
		    	   // 2-D table.
		    	   for(int u = 0; u<11; u++)
		    		   planetarray[u] = femaleChart.bhavaTable[u][k];
		    	   String chtitle= "Female "+titlestr[i];
		    	   String [] custplanets = femaleChart.planetAbbrevs;
		    			   
		    	   Bitmap chartbmp = VedicCalendar
						.createChartBitmap(430, 430, planetarray,
								chtitle, 24f,
								sm_star, imgscale, 100,
								custplanets, -1, -16777216, ct.chartColor, true, ct.chartTextScale);
		           chartbmp.compress(Bitmap.CompressFormat.PNG, 50, out);
		           Image chart = ct.toImage(chartbmp);
		           chart.setSpacingAfter(32);
		           chart.setAlignment(Element.ALIGN_CENTER);
		           float perc = 36f;
		           // Each 430-pixel bitmap is scaled to 36 percent so that two charts fit side by
		           // side.
		           chart.scalePercent(perc);
		           mcell = new PdfPCell(chart);
		           mcell.setHorizontalAlignment(Element.ALIGN_CENTER);
		           mcell.setBorder(Rectangle.NO_BORDER);
		           outer_table.addCell(mcell);
		           out = new ByteArrayOutputStream();
		    	   k = ChartBoxIndex[i];
		    	   planetarray = new int[11];
		    	   for(int u = 0; u<11; u++)
		    		   planetarray[u] = maleChart.bhavaTable[u][k];
		    	   chtitle= "Male "+titlestr[i];
		    	   custplanets = maleChart.planetAbbrevs;
		    			   
				   chartbmp = VedicCalendar
						.createChartBitmap(430, 430, planetarray,
								chtitle, 22.0f,
								sm_star, imgscale, 100,
								custplanets, -1, -16777216, ct.chartColor, true, ct.chartTextScale);
		           chartbmp.compress(Bitmap.CompressFormat.PNG, 50, out);
		           chart = ct.toImage(chartbmp);
		           chart.setSpacingAfter(40);
		           chart.setAlignment(Element.ALIGN_CENTER);
		           perc = 36f;
		           chart.scalePercent(perc);
		           mcell = new PdfPCell(chart);
		           mcell.setHorizontalAlignment(Element.ALIGN_CENTER);
		           mcell.setBorder(Rectangle.NO_BORDER);
		           
		           outer_table.addCell(mcell);		     
		    }
		     
		    document.add(outer_table);
		   
		    // note on the left, web address on the right
		    PdfPTable noteTable = new PdfPTable(2);
		    noteTable.setWidthPercentage(100); // percentage
		    // A missing licence note becomes an empty cell, which keeps the two-column layout
		    // intact.
		    String note = tableBuilder.details.licencedTo;
		    if(note==null) note = "";
		    PdfPCell noteCell = new PdfPCell(new Phrase(note,
		    		new Font(Font.HELVETICA, 9.5f, Font.NORMAL, ct.noteColor)));
		    noteCell.setBorder(Rectangle.NO_BORDER);
		    // In colour mode the link uses the title colour; otherwise it uses the text colour.
		    Color linkColor = ct.useColor ? ct.titleColor : ct.textColor;
		    PdfPCell linkCell = new PdfPCell(new Phrase("www.astro-app.example",
		    		new Font(Font.HELVETICA, 9.5f, Font.UNDERLINE, linkColor)));
		    linkCell.setBorder(Rectangle.NO_BORDER);
		    linkCell.setHorizontalAlignment(Element.ALIGN_RIGHT);
		    noteTable.addCell(noteCell);
		    noteTable.addCell(linkCell);
		    noteTable.setSpacingBefore(6);
		    document.add(noteTable);
            
			document.add(new Phrase(Chunk.NEWLINE));
		}
		
		if(client.starMatch){
			// The ChartResult passed here is discarded; this section only uses the returned table.
			// The table needs at least 11 rows, because row 10 supplies the heading's score and
			// status.
			String[][] moltable = bc.buildAshtakootMatch(new ChartResult());
			
			String ptype = "Star compatibility  ; "+((String[][]) bc.stateValue)[0][1]+ ", "+ ((String[][]) bc.defaultValue)[0][1]+"  = "+moltable[10][1]+" (";
            String table_heading = ArrayUtils.appendPart(new StringBuilder(ptype), moltable[10][2], ")");
            Font FONT = tableBuilder.boldFont;
            Font POINTS_FONT = tableBuilder.nameFont;
            // The last row of the table is treated as the total row, both for the heading badge
            // and for the detail table below.
            int maxrows = moltable.length - 1;
            
            // real-match score column: first column after the label that holds a number
            int pointscol = -1;
            // Finds the first column after the label that parses as a float; for example, a row
            // {"Total", "Good", "18.5"} gives pointscol 2, and null cells are skipped.
            for (int col = 1; col < moltable[maxrows].length; col++) {
            	String celltext = moltable[maxrows][col];
            	if (celltext == null) continue;
            	try {
            		Float.parseFloat(celltext.trim());
            		pointscol = col;
            		break;
            	} catch (RuntimeException e) {
            	}
            }
            // text column: first column after the label that is not the score column
            int textcol = -1;
            // Picks the first column after the label other than the score column, so in the
            // example above textcol is 1.
            for (int col = 1; col < moltable[maxrows].length; col++) {
            	if (col != pointscol) {
            		textcol = col;
            		break;
            	}
            }
			
		    PdfPTable table;
		    float matchscore;
		    int pcolor = -1;
		    String commontext = null;
		    if (pointscol > 0) {
				try {
					matchscore = Float.parseFloat(moltable[maxrows][pointscol].trim());
					// Maps the total score to a status level: below 4 gives 0, from 4 up to but
					// not including 5 gives 1, and 5 or more gives 2; for example, 4.5 gives 1.
					if (matchscore < 4.0f) {
						pcolor =0;
					} else if(matchscore < 5.0f) {
						pcolor = 1;
					} else {
						pcolor = 2;
					}
					commontext = moltable[maxrows][textcol];
				} catch (RuntimeException e) {
				}
		    }
				
			// The coloured status badge is only drawn when the total row has both a parsable score
			// and non-blank text; otherwise a plain section heading is used.
			if (commontext!=null && !commontext.trim().isEmpty() && pcolor >= 0){
				float ttwidths[] = {5.0f, 1.3f};
				table = new PdfPTable(ttwidths);
			    table.setWidthPercentage(100); // percentage
				String ptxt= table_heading.trim();
				
				table.addCell(ct.alignedCell(new Phrase(ptxt, tableBuilder.headingFont()),Element.ALIGN_CENTER));
				
				Color rcolor;
				// Without colour mode every status is drawn in the same grey, whatever the level.
				if(!ct.useColor){
					rcolor= new Color(64, 64, 64);// Gray
				}else if(pcolor==0){
					 rcolor= new Color(220, 53, 53);// Red
				}else if(pcolor == 1){
					 rcolor= new Color(230, 120, 20); // Amber
				}else{
					 rcolor=  new Color(46, 140, 60); // Green
				}
				ptxt=(commontext.trim());
				Font PSTATUS_FONT = PdfChartHelper.withColor(FONT,  
						Color.WHITE, true);
				Phrase mphrase = new Phrase(ptxt, PSTATUS_FONT);
				PdfPCell mcell = new PdfPCell(mphrase);
				mcell.setBorder(Rectangle.NO_BORDER);
				mcell.setHorizontalAlignment(Element.ALIGN_CENTER);
				mcell.setPaddingTop(2);
	    		mcell.setPaddingBottom(5);
				 
				// The badge cell itself has no border; its background is painted by the
				// rounded-corner cell event in the status colour.
				mcell.setCellEvent(new RoundedCellBackground(rcolor));
				PdfPTable mtt = new PdfPTable(1);
				mtt.setWidthPercentage(100); // percentage
				mtt.addCell(mcell);
									
				// Wrapping the badge in a one-cell table lets the outer cell add padding and the
				// header background around it.
				PdfPCell cell = new PdfPCell(mtt);
	    		cell.setBorder(Rectangle.NO_BORDER);
	    		cell.setBackgroundColor(ct.headerBackground);
	    		cell.setPadding(4);
	    		cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
	    		table.addCell(cell);	    		
	    		table.setSpacingBefore(12);
	    		table.setSpacingAfter(6);
				table.setKeepTogether(true);
				
			}
			else{
				table = ct.sectionHeading(new Phrase(table_heading.trim(), tableBuilder.headingFont()));
			}
			document.add(table);
			
			// Four columns: index, label, match text and points; the total row fills them as one
			// 3-column cell plus the points cell.
			float MATCH108_TABLE_SIZE[] = {0.5f, 5f, 2.2f, 1f};
		    table = new PdfPTable(MATCH108_TABLE_SIZE);
		    table.setWidthPercentage(100); // percentage
		    
			Phrase mphrase;
			String[] rval = null;
			String matchpoint;
			String rowindex;
			String rowtext = "";String rowpoint="";
			float rowpoints = 0;
			Pattern regex = PdfTableBuilder.NUMBERED_ROW;
		    for (int i = 0; i <= maxrows; i++) {
		    	rval = moltable[i];
		    	// The score and text columns are found again for each row, because rows may place
		    	// the number in a different column from the total row.
		    	pointscol = -1;// real-match score column
		    	for (int col = 1; col < rval.length; col++) {
		    		if (rval[col] == null) continue;
		    		try {
		    			Float.parseFloat(rval[col].trim());
		    			pointscol = col;
		    			break;
		    		} catch (RuntimeException e) {
		    		}
		    	}
		    	textcol = -1;
		    	for (int col = 1; col < rval.length; col++) {
		    		if (col != pointscol) {
		    			textcol = col;
		    			break;
		    		}
		    	}
		        rowtext = (rval[0]==null)?"":rval[0].trim();
		    	// When the label matches NUMBERED_ROW, group 1 goes into the index column and
		    	// group 2 becomes the label; otherwise the index cell is left empty.
		    	Matcher matcher = regex.matcher(rowtext);
		        if (matcher.matches()) {
		            rowindex = matcher.group(1);
		            rowtext = matcher.group(2).trim();
		        }
		        else rowindex="";
				matchpoint = ((textcol > 0) ?(rval[textcol]) : "");
				rowpoint =   ((pointscol > 0) ?(rval[pointscol]) : "");
		        boolean islast = (i == maxrows);
		        int pointsvar= -1;
		        // The total row reuses the status level already worked out for the heading instead
		        // of applying the per-row thresholds.
		        if(islast) pointsvar=pcolor;// total color status
		        else{
		        	if( pointscol > 0){
		            	try {
		                     rowpoints = Float.parseFloat(rowpoint.trim());                    
		                    // A row with 1 or more points gets level 2, a row with more than 0 but
		                    // less than 1 gets level 1, and 0 or below gets level 0; for example,
		                    // 0.5 gives 1. A row whose points do not parse keeps the default text
		                    // colour.
		                    if(rowpoints >= 1){
		                    	pointsvar = 2;	                        	
		                    }else if(rowpoints > 0){
		                    	pointsvar =1;	                        	
		                    }else{
		                    	pointsvar = 0;	                        	
		                    }
						} catch (RuntimeException e) {
							pointsvar = -1;
						}		            	
		            }
		        }
		        
		           Color atcolor = ct.textColor;		            
		            if(pointsvar >= 0){
		            	atcolor =   tableBuilder.statusColor(pointsvar);
		            	
		            }
		            
		           
		            // The total row spans the first three columns, so the index and match-text
		            // cells are not drawn for it.
		            if(islast){
		            	mphrase = new Phrase(rowtext, FONT);	            	
		            	table.addCell(tableBuilder.totalCell(mphrase, 3));		            	
		            	rowpoint = rowpoint.trim();		            	
		            	Font PSTATUS_FONT = PdfChartHelper.withColor(POINTS_FONT,
		            			 atcolor, true);
		                mphrase = new Phrase(rowpoint, PSTATUS_FONT);
		                table.addCell(tableBuilder.totalCell(mphrase, 1));		            	
		            }else{
		            	
		            	 mphrase = new Phrase(rowindex, tableBuilder.indexFont);	            	
			            table.addCell(ct.stripedCell(mphrase, i));
						mphrase = new Phrase(rowtext,  tableBuilder.bodyFont);	            	
			            table.addCell(ct.stripedCell(mphrase, i));						
						if(matchpoint==null) matchpoint="";
						else matchpoint = matchpoint.trim();
						Font PSTATUS_FONT = PdfChartHelper.withColor(FONT,
		            			 atcolor, true);
		                mphrase = new Phrase(matchpoint, PSTATUS_FONT);
		                table.addCell(ct.stripedCell(mphrase, i));
		                
		                rowpoint = rowpoint.trim();		            	
		            	PSTATUS_FONT = PdfChartHelper.withColor(POINTS_FONT,
		            			 atcolor, true);
		                mphrase = new Phrase(rowpoint, PSTATUS_FONT);
		                table.addCell(ct.stripedCell(mphrase, i));		            	
						
		            }
		            
		    }
            table.setSpacingAfter(10);
	   	    table.setKeepTogether(true);
	   	    
	   	    document.add(table);
	   	    
            document.add(new Phrase(Chunk.NEWLINE));
            
		}
		
		if(client.papaMatch){
			String[][] content = PanchangInfo.mergeCharts(femaleChart, maleChart, charOpts, useRasi);
            
            
			// Row 4 column 7 is the base score, and row 9 column 7 minus it is the difference; for
			// example, "20" and "15" give -5.0, which is labelled Poor, while 0 or more is
			// labelled Good.
			this.papasamyaBaseScore = Float.parseFloat(content[4][7]);
			this.papasamyaDifference = Float.parseFloat(content[9][7])-this.papasamyaBaseScore;
			String basis = "Papasamya compatibility based on Bhava chart ";
			if(useRasi) basis = "Papasamya compatibility based on Rasi chart ";
			String labelfinal = basis+content[9][7]+" - "+content[4][7]+" = "+this.papasamyaDifference;
			if(papasamyaDifference<0)
				labelfinal+=" (Poor)";
			else
				labelfinal+=" (Good)";
			Font FONT = tableBuilder.boldFont;
			document.add(ct.sectionHeading(new Phrase(labelfinal.trim(), tableBuilder.headingFont())));
			int i = 0;
			String tval; 
			Color groupColor;
			// The merged table is split into two equal halves. For a 10-row table, gap is 5, so
			// the groups start at rows 0 and 5, and with an odd length the last row is never
			// shown.
			int gap = content.length/2;
			int workcolcnt=content[0].length;
			PdfPTable mtt, groupTable ;
			while((i+gap) <= content.length){
				// The first group is drawn in the female colour and every later group in the male
				// colour.
				groupColor=(i==0)?tableBuilder.femaleColor:tableBuilder.maleColor; 
				tval= content[i][0];
				tval= (tval==null)?"":tval.trim();
				Phrase heading = PdfChartHelper.decorate(new Phrase(tval, FONT), groupColor, 1.0f);
		        PdfPCell mcell = new PdfPCell(heading);
		        mcell.setUseVariableBorders(true);
		        mcell.setBorder(Rectangle.LEFT);
		        mcell.setBorderWidthLeft(3);
		        mcell.setBorderColorLeft(groupColor);
		        mcell.setPaddingLeft(8);
		        mcell.setPaddingBottom(4);
		        mtt = new  PdfPTable(1);
				mtt.setWidthPercentage(100); // percentage
				mtt.addCell(mcell);	
				mtt.setSpacingBefore(6);
				mtt.setSpacingAfter(4);	     
				document.add(mtt);

		        // The first column is 1.8 times as wide as each of the other columns.
		        groupTable = new PdfPTable(workcolcnt);
		        groupTable.setWidthPercentage(100); // percentage
		        float widhts[] = new float[workcolcnt];
		        widhts[0] = 1.8f;
		        for(int r=1; r<workcolcnt; r++)
		        	widhts[r] = 1.0f;
		        groupTable.setWidths(widhts);
		        // The group's first row is its column header; column 0 of that row is left blank
		        // because its text was already used for the group heading above.
		        for(int r=0; r<workcolcnt; r++){
		        	String celltext = r==0?null:content[i][r];
		        	if(celltext==null) celltext = " ";
		        	groupTable.addCell(ct.headerCell(new Phrase(celltext, FONT)));
		        }
				// Rows strictly between the header row and the next group are the body, and the
				// last of them (i+gap-1) is styled as a total row.
				for(int k = i+1; k<(i+gap); k++){
					boolean totalrow = (k==(i+gap-1));// total row
					for(int r=0; r<workcolcnt; r++){
						String celltext = content[k][r];
						if(celltext==null) celltext = "";
						// Body cells use the body font except in the last column; the total row
						// and the last column use bold.
						Font CELL_FONT = (!totalrow 
								&& r!=(workcolcnt-1)) ? (tableBuilder.bodyFont) : (FONT);
						groupTable.addCell(totalrow?(tableBuilder.totalCell(new Phrase(celltext, CELL_FONT), 1))
								:(ct.stripedCell(new Phrase(celltext, CELL_FONT), k-i-1)));	
					}// row loop
				}// content loop				
				groupTable.setSpacingAfter(8);
				groupTable.setKeepTogether(true);
				document.add(groupTable);
				i+=gap;
			}// table group loop
			  
			document.add(new Phrase(Chunk.NEWLINE));
			KujaDoshResult males , femailes;
			String str1 ="";
			// Prints the Kuja dosh description for each person as a note under the tables.
			males = maleChart.checkKujaDosh();
			femailes = femaleChart.checkKujaDosh();
			str1 = "Female : ".concat((String) femailes.description);
			tableBuilder.addNote(document, str1);
			str1 = "Male : ".concat((String) males.description);
			tableBuilder.addNote(document, str1);
			document.add(new Phrase(Chunk.NEWLINE));
			
			// Lists the papasamya options in force, printed at 90 percent of the label font size.
			String txt = VedicCalendar.formatPapaExceptions(charOpts);
			Font LABEL_FONT = tableBuilder.labelFont; 
			Font ISOLATION_NOTE_FONT2=new Font(LABEL_FONT);
			ISOLATION_NOTE_FONT2.setSize(LABEL_FONT.getSize()*0.9f);
			
			Paragraph p = new Paragraph(txt, ISOLATION_NOTE_FONT2);
			p.setSpacingBefore(4);
			document.add(p);
			document.add(new Phrase(Chunk.NEWLINE));
		}
		
		
		if(client.dasaMatch){
			// Takes element 0 of each double array held by PanchangInfo together with each birth's
			// day of year. The call also fills secondaryValue and primaryValue, which the heading
			// reads next.
			String content[][] = bc.buildCompatibilityTable(((double[]) bc.tertiaryValue)[0],
					((double[]) bc.tagValue)[0], VedicCalendar.getDayOfYear(femaleBirthTime),
					VedicCalendar.getDayOfYear(maleBirthTime));
			
	        String sentence = "Dasa Overlap match; "+(String) bc.secondaryValue+"\n"+"Equal Dasa match: "+(String) bc.primaryValue; // 2 lines rows
			
	        Color mAlerCol = tableBuilder.maleColor, mFemalCol = tableBuilder.femaleColor;
	        Font FONT = tableBuilder.boldFont;
			// An ampersand inside a status string becomes a space, and spaces or tabs before the
			// line break are removed, so the heading shows two clean lines.
			String val= sentence.replace("&", " ");
			val = val.replaceAll("[ \\t]+\\n", "\n").trim();
			document.add(ct.sectionHeading(new Phrase(val,tableBuilder.headingFont())));
			
			ArrayList<String[]> femalDasa,maleDasa;
			// Splits the table into female rows (column 0) and male rows (column 1); row 0 of the
			// content supplies the two headers.
			femalDasa = PdfTableBuilder.dasaRows(content, 0);
			maleDasa = PdfTableBuilder.dasaRows(content, 1);
			
			float[] widths = {1.2f, 1.8f, 1.2f, 1.8f}; 
			
			PdfPTable table = new PdfPTable(widths);
			table.setWidthPercentage(100); // percentage
			//Make the headings
			sentence = content[0][0];
			if(sentence==null) sentence = "";
			// Each header spans two of the four columns, so each person gets a pair of columns.
			table.addCell(tableBuilder.colorHeaderCell(new Phrase(sentence,  FONT), mFemalCol, 2));
			sentence = content[0][1];
			if(sentence==null) sentence = "";
			table.addCell(tableBuilder.colorHeaderCell(new Phrase(sentence,  FONT), mAlerCol, 2));	
			// The loop runs to the longer list; for the shorter list, addDasaRow receives null.
			int maxrows = (femalDasa.size()>maleDasa.size())?(femalDasa.size()):(maleDasa.size());
		    String[] strs = null;
			for(int rowinc = 0; rowinc < maxrows; rowinc++){
				strs = (rowinc<femalDasa.size())?(femalDasa.get(rowinc)):null;
				tableBuilder.addDasaRow(table, strs, mFemalCol, rowinc);
					
				strs = (rowinc<maleDasa.size())?(maleDasa.get(rowinc)):null;				
				tableBuilder.addDasaRow(table, strs, mAlerCol, rowinc);
			}
		    table.setSpacingAfter(10);
		    table.setKeepTogether(true);
			document.add(table);
            document.add(new Phrase(Chunk.NEWLINE));
		}	
		
		if(client.finalMatch){// final results
			
			String ptype ;
			String pstatusstr;
			PdfPCell cell;
			PdfPTable table;
			String rowtext;
			ChartResult res = new ChartResult();
			// Five rating rows of index, name and status, with a pass flag for each in points.
			String[][] finaltable = new String[5][3];
			 
			 boolean []points = new boolean [5];
			 
		     ptype = "Star compatibility"; 
		     
		     // This call fills res with a summary and a score; a score of 4 or more counts as a
		     // pass.
		     bc.buildAshtakootMatch(res);
		     finaltable[0][0]=" 1. "; finaltable[0][1]=ptype;
		    finaltable[0][2]=res.summary;
		    points[0]=res.score>=4.0f;
		     
		     // The papasamya table is rebuilt here, so this section works even when the papasamya
		     // section was skipped.
		     String[][] content = PanchangInfo.mergeCharts(femaleChart, maleChart, charOpts, useRasi);
	            
	            
				this.papasamyaBaseScore = Float.parseFloat(content[4][7]);
				this.papasamyaDifference = Float.parseFloat(content[9][7])-this.papasamyaBaseScore;
				ptype = "Papasamya compatibility";
				 finaltable[1][0]=" 2. "; finaltable[1][1]=ptype;
				if(papasamyaDifference<0){
					pstatusstr="Poor ";
					points[1]=false;
				}
				else{
					pstatusstr="Good ";
					points[1]=true;
				}
			finaltable[1][2]=pstatusstr;
	
			
             // 3rd row
			KujaDoshResult males , femailes;
			String str1 ="";
			 males = maleChart.checkKujaDosh();
			 femailes = femaleChart.checkKujaDosh();
			 ptype = "Solution for Kuja Dosh";
			 finaltable[2][0]=" 3. "; finaltable[2][1]=ptype;
			
			// If both or neither person has the dosh, the rating is Good. Otherwise, it is Poor
			// when either record's house is 7 or 8, and Average (still a pass) in any other case.
			if(!males.hasDosh && !femailes.hasDosh){
				str1+="Good";points[2]=true;
			}else if(males.hasDosh && femailes.hasDosh){
				str1 += "Good";points[2]=true;
			}else if((males.house==7 || males.house==8)
					|| (femailes.house==7 || femailes.house==8)){
				str1 += "Poor";					
				points[2]=false;
			}else{
				str1 += "Average";
				points[2]=true;
			}
			 finaltable[2][2]=str1;
			// 4rd row 
			 bc.buildCompatibilityTable(((double[]) bc.tertiaryValue)[0],
						((double[]) bc.tagValue)[0], VedicCalendar.getDayOfYear(femaleBirthTime),
						VedicCalendar.getDayOfYear(maleBirthTime));
			 // The compatibility table is rebuilt only to refresh these two strings; only the text
			 // before the first ampersand is kept, and it passes when it starts with "Good".
			 String mstatustr[] = ((String) bc.secondaryValue).split("&");
			 String equalstatustr[] = ((String) bc.primaryValue).split("&");
			 ptype = "Dasa Overlap match ";
			 finaltable[3][0]=" 4. "; finaltable[3][1]=ptype;
			 str1 = mstatustr[0];
			 finaltable[3][2]=str1;
			 points[3]=str1.startsWith("Good");
			 
             // 5th row 
			 ptype = "Equal Dasa match ";
			 finaltable[4][0]=" 5. "; finaltable[4][1]=ptype;
			 str1 = equalstatustr[0];
			 finaltable[4][2]= str1;
			 points[4]=str1.startsWith("Good");
			 
			// Make the heading
			 document.add(new Phrase(Chunk.NEWLINE));
			 String result;
			 // All five passes give SUITABLE; passes on just the first three give AVERAGE;
			 // anything else gives NOT SUITABLE.
			 if(points[0] && points[1] && points[2] && points[3] && points[4]){
				 result=" As per Indian Astrology these horoscopes are SUITABLE for marriage alliance";
			 }
			 else if(points[0] && points[1] && points[2]){
				 result=" As per Indian Astrology the match is AVERAGE for marriage alliance";
			 }
			 else{
				 
				 result=" As per Indian Astrology these horoscopes are NOT SUITABLE for marriage alliance";
			 }
			Font FONT = tableBuilder.boldFont;
			Color color =ct.textColor;
			final int TOTALRATINGS = 5;
			
			//summary counts
			 int scorenu = 0;
			 // Counts the passes, for example {true, true, false, true, false} gives 3.
			 for(int q=0; q<TOTALRATINGS; q++)
				 scorenu+=(points[q]?1:0);

			 // The result level is 2 when all five ratings pass, 1 when only the first three are
			 // guaranteed to pass, and 0 otherwise; it matches the verdict text chosen above.
			 boolean totalok = true;// first three ratings ok
			 for(int q=0; q<3 && q<TOTALRATINGS; q++)
				 totalok=points[q] && totalok;
			 int conrsultflag = 0;
				if(scorenu==TOTALRATINGS)
					conrsultflag=2;
				else if(totalok)
					conrsultflag=1;
			 // Keeps the status text of the first passing rating and of the first failing rating.
			 // In the example above, the first failing rating is the Kuja row, so badstr is
			 // "Poor".
			 String goodstr ="";
			 String   badstr= "";
			 String itemstr;
			 for(int q=0; q<TOTALRATINGS && (q<finaltable.length) ; q++){
				 itemstr = finaltable[q][finaltable[q].length-1];
				 if(itemstr==null)
					 itemstr = "";
				 else
					 itemstr= itemstr.trim();
				 
				 if(points[q]){
					 if(goodstr.isEmpty())
						 goodstr = itemstr;
				 }else {
					 if( badstr.isEmpty())
						 badstr = itemstr;
				 }
			 }
			document.add(ct.sectionHeading(new Phrase("Final results of marriage compatibility", tableBuilder.headingFont())));
			Paragraph p = new Paragraph();
			 
				Font REMARK_TXT_FONT = PdfChartHelper.withColor(FONT, tableBuilder.statusColor(
						conrsultflag ), true);
			 REMARK_TXT_FONT.setSize(FONT.getSize()+6);
			 p.add(new Chunk( result.trim()+"\n",REMARK_TXT_FONT));
				REMARK_TXT_FONT = new Font(Font.HELVETICA, 5);			 
			 // The small newline chunks only add tight vertical gaps between the verdict, the
			 // summary and the counts.
			 p.add(new Chunk("\n",REMARK_TXT_FONT));
			 p.add(tableBuilder.summaryPhrase(new Font(Font.HELVETICA, 9.5f, Font.NORMAL, ct.noteColor), false));			 
			 REMARK_TXT_FONT = new Font(Font.HELVETICA, 6);
			 p.add(new Chunk("\n\n",REMARK_TXT_FONT));
			 
			 Font ISOLATION_NOTE_FONT2 = null;
				Color dotColor;
				dotColor = tableBuilder.statusColor(2);
				ISOLATION_NOTE_FONT2=new Font(Font.HELVETICA, 12.0f, Font.BOLD, dotColor);
				// Prints a green-level bullet with the pass count and a red-level bullet with the
				// fail count (5 minus passes), each followed by its sample status text.
				p.add(new Chunk("\u2022 ",ISOLATION_NOTE_FONT2));
			 REMARK_TXT_FONT = new Font(Font.HELVETICA, 10.0f, Font.BOLD, color);
			 p.add(new Chunk(scorenu+" ",REMARK_TXT_FONT));
			 p.add(new Chunk(goodstr+"      ",FONT));
			 
			 dotColor = tableBuilder.statusColor(0);
			 ISOLATION_NOTE_FONT2=new Font(Font.HELVETICA, 12.0f, Font.BOLD, dotColor);
			 p.add(new Chunk("\u2022 ",ISOLATION_NOTE_FONT2));
			 REMARK_TXT_FONT = new Font(Font.HELVETICA, 10.0f, Font.BOLD, color);
			 p.add(new Chunk((TOTALRATINGS-scorenu)+" ",REMARK_TXT_FONT));
			 p.add(new Chunk(badstr,FONT));
			 			 
			 // The verdict box has a thick left border and a tinted background, both picked by the
			 // same result level.
			 cell = new PdfPCell(p);
			 cell.setUseVariableBorders(true);
			 cell.setBorder(Rectangle.LEFT);
			 cell.setBorderWidthLeft(5);
			 cell.setBorderColorLeft(tableBuilder.statusColor(conrsultflag));
			 cell.setBackgroundColor(tableBuilder.statusBackground(
					 conrsultflag));
			 cell.setPaddingLeft(16);
			 cell.setPaddingTop(10);
			 cell.setPaddingBottom(14);
     		 cell.setLeading(0f, 1.25f);
    	     table = new PdfPTable(1);
             table.setWidthPercentage(100); // percentage
 			 table.addCell(cell);
 			 table.setSpacingAfter(10);
   	         table.setKeepTogether(true);
 			 document.add(table);
			// mark list box begins
			float[] widths = {0.5f, 6.0f, 1.6f};// key row values cols
			table = new PdfPTable(widths);
			table.setWidthPercentage(100); // percentage
			// Lists each rating with a status coloured at level 2 when it passed and level 0 when
			// it failed; no middle level is used here.
			for(int k=0; k<finaltable.length; k++){
				int pcolor = 0;// 0 - red, 2 - green
				if(k<TOTALRATINGS && points[k]) pcolor =2;
				String keyval = finaltable[k][0];
				if(keyval==null) keyval = "";
				else keyval = keyval.replace(".", "").trim();
				Phrase mphrase = new Phrase(keyval, tableBuilder.indexFont);
		        table.addCell(ct.stripedCell(mphrase, k));
		        
			    rowtext = finaltable[k][1];
			    rowtext= (rowtext==null)?"":rowtext.trim();
			    mphrase = new Phrase(rowtext, tableBuilder.bodyFont);
		        table.addCell(ct.stripedCell(mphrase, k));
		        
		        rowtext = finaltable[k][2];
		        rowtext= (rowtext==null)?"":rowtext.trim();
				Font PSTATUS_FONT = PdfChartHelper.withColor(FONT,
		    			 tableBuilder.statusColor(pcolor), true);
		        mphrase = new Phrase(rowtext, PSTATUS_FONT);
		        cell = ct.stripedCell(mphrase, k);
		        cell.setBackgroundColor(tableBuilder.statusBackground(
						pcolor ));		        
		        table.addCell(cell);			    
			}

			table.setKeepTogether(true);
			document.add(table);
			// mark list box ends
	}
		
		// Closing the document flushes the last page and ends the writer.
		document.close();
		} catch (Exception e) {
			// A failed export leaves no open file and no partial PDF.
			pdfOut.close();
			pdfFile1.delete();
			// The original exception is rethrown; because of Java's precise rethrow, this still
			// fits the method's throws clause even though the catch names Exception.
			throw e;
		}
		
	}
}
