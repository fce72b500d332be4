/*
 * Builds a horoscope PDF for one profile into the app's files directory. The work happens in
 * createHoroscopePdf. It computes an AstroChart, then adds the cover, summary table, chart images,
 * data tables and prediction text that the profile's flags select. The page size, margins and
 * fonts it sets up are shared builder state. The helpers addTable, addHeading,
 * createBodyParagraph, addChartTables and buildChartTable depend on those fonts and on the chart
 * field, so they only work after createHoroscopePdf has assigned them. In the A5 layout, the
 * finished A5 file is written to the cache and then imposed two pages per landscape A4 sheet.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.lowagie.text.BadElementException;
import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Font;
import com.lowagie.text.Image;
import com.lowagie.text.PageSize;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Phrase;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfWriter;

import harmony.java.awt.Color;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;

import bramevik.prophet.astrology.english.DrawerBasicActivity;
import bramevik.prophet.astrology.english.R;

/**
 * Builds the horoscope PDF for a user profile. On A5 the pages are afterwards
 * laid out two per landscape A4 sheet.
 */
public final class HoroscopePdfBuilder {

    /**
     * Twelve sign names in order. summarizeLagnaMoon indexes this array with a 1-based sign number
     * minus one, so sign 1 maps to "Mesha" and sign 12 to "Meena".
     */
    public static final String[] SIGN_NAMES = {
            "Mesha", "Vrishabha", "Mithuna", "Karkata", "Simha", "Kanya",
            "Tula", "Vrischika", "Dhanu", "Makara", "Kumbha", "Meena"};

    public final Calendar calendar;
    public final double latitude;
    public final double longitude;
    public final double timeZone;
    /**
     * Comma-separated birth record. Field 0 is the place text shown on the cover; fields 1 to 3
     * hold the latitude, longitude and time offset parsed in the constructor.
     */
    public final String birthData;
    public final HoroscopeSettings profile;
    /**
     * True when the profile does not ask for A4. It selects the A5 page, smaller margins and
     * fonts, fewer charts per row and the two-up A4 imposition at the end.
     */
    public final boolean compactLayout;

    public final PdfChartHelper renderer;

    /**
     * The page size and margins are fixed once in the constructor. contentTop is a vertical
     * reserve that is subtracted when sizing the Rashi/Navamsha chart table.
     */
    public final Rectangle pageSize;
    public final float marginX;
    public final float marginTop;
    public final float marginBottom;
    public final float contentTop;

    /**
     * These fonts stay null until createHoroscopePdf assigns them. Every table and paragraph
     * helper below reads them, so those helpers must not run before that method.
     */
    public Font headingFont,
            titleFont,
            bodyFont,
            boldFont,
            italicFont,
            labelFont,
            smallFont;
    /**
     * Assigned at the start of createHoroscopePdf. buildChartTable and the summary rows read its
     * bhavaTable and planetAbbrevs.
     */
    public AstroChart chart;

    public HoroscopePdfBuilder(HoroscopeSettings profile, String birthDate, String birthData) {
        this.profile = profile;
        this.calendar = VedicCalendar.parseDateTime(birthDate);
        this.birthData = birthData;
        // Splitting on commas requires birthData to have at least four fields. Index 0 is skipped
        // here and reused later as the cover's place line.
        String[] bits = birthData.split(",");
        this.latitude = VedicCalendar.parseLatLong(bits[1]);
        this.longitude = VedicCalendar.parseLatLong(bits[2]);
        this.timeZone = VedicCalendar.parseTimeOffset(bits[3]);
        // Any profile that is not A4 is laid out on A5. The branch below then picks the matching
        // page size and margin set.
        this.compactLayout = !profile.pageA4;
        this.renderer = new PdfChartHelper(profile.colour);

        if (compactLayout) {
            pageSize = PageSize.A5;
            marginX = 36F;
            marginTop = 62F;
            marginBottom = 54F;
            contentTop = 88F;
        } else {
            pageSize = PageSize.A4;
            marginX = 56F;
            marginTop = 78F;
            marginBottom = 64F;
            contentTop = 100F;
        }
    }

    /**
     * Treats null, the empty string and whitespace-only strings alike. Prediction and table loops
     * use it to drop empty entries.
     */
    public static boolean isBlank(String value) {
        return value == null || value.trim().isEmpty();
    }

    /**
     * Returns a label/value pair for the summary table. The value is built from bhavaTable[0][0]
     * and bhavaTable[2][0], which must each be a sign number from 1 to 12; for example 1 and 5
     * give "Mesha, Simha".
     */
    public static String[] summarizeLagnaMoon(AstroChart chart) {
        return new String[]{
                "Lagna, Moon",
                SIGN_NAMES[chart.bhavaTable[0][0] - 1] + ", "
                        + SIGN_NAMES[chart.bhavaTable[2][0] - 1]};
    }

    /**
     * Writes the whole PDF in a fixed order. The optional cover comes first, then the name/summary
     * table and the Rashi/Navamsha charts. After that come the planet, bhava and ephemeris tables,
     * Papa values, divisional charts, Shadvarga and Ashtakavarga, Dasa and Prasna tables, and the
     * text predictions. Explicit newPage calls separate these groups. chartType and fontSize are
     * passed through to the chart bitmaps and fonts. chartContext and rasiVedha only affect the
     * Papa value section.
     */
    public final void createHoroscopePdf(DrawerBasicActivity context, int chartType, float fontSize, PapaFlags chartContext, boolean rasiVedha) throws DocumentException, IOException {
        //Create Fonts
        Color color = renderer.accentColor;
        Color color2 = renderer.mutedColor;
        Color color3 = renderer.textColor;
        // The A5 layout scales the caller's size by 0.82, so 11 points become about 9.02.
        // titleFont is then 3 points larger than that scaled size.
        if (compactLayout) fontSize *= 0.82F;
        this.bodyFont = new Font(Font.HELVETICA, fontSize, Font.NORMAL, color3);
        this.boldFont = new Font(Font.HELVETICA, fontSize, Font.BOLD, color3);
        this.labelFont = new Font(Font.HELVETICA, fontSize, Font.NORMAL, color2);
        this.titleFont = new Font(Font.HELVETICA, fontSize + 3F, Font.BOLD, color3);
        this.headingFont = new Font(Font.HELVETICA, compactLayout ? 26F : 30F, Font.BOLD, color);
        this.smallFont = new Font(Font.HELVETICA, 8.5F, Font.NORMAL, color2);
        // Despite its name, italicFont uses the underline style. It takes the accent color only
        // when the renderer's titleAccent is set.
        this.italicFont = new Font(Font.HELVETICA, 10F, Font.UNDERLINE, renderer.titleAccent ? color : color3);
        Typeface.create(Typeface.DEFAULT, Typeface.NORMAL);
        // The tinted small star bitmap goes both to the header/footer event and to every chart
        // bitmap built below.
        Bitmap bitmap4 = renderer.tintBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.star_small));

        //Create Chart
        chart = new AstroChart(latitude, longitude, timeZone, calendar.getTime());

        //Create Writer
        File outdir = new File(context.getFilesDir(), "PDF");
        // Creates the PDF subdirectory of the app files directory on first use, so the
        // FileOutputStream below can open its target.
        if (!outdir.exists()) {
            outdir.mkdirs();
        }
        File outfile = new File(outdir, profile.name + ".pdf");
        // The A5 layout first writes to a temporary "A5 <name>.pdf" in the cache directory. The
        // imposition step at the end reads that file, writes the final outfile, and deletes the
        // temporary file.
        File file2 = compactLayout ? new File(context.getCacheDir(), "A5 " + profile.name + ".pdf") : outfile;
        Document document = new Document(pageSize, marginX, marginX, marginTop, marginBottom);
        FileOutputStream pdfOut = new FileOutputStream(file2);
        // Any failure while building the document closes the stream, deletes the partly written
        // file and rethrows.
        try {
        PdfWriter instance = PdfWriter.getInstance(document, pdfOut);
        HeaderFooterEvent headerFooter = new HeaderFooterEvent(this, context, bitmap4);
        instance.setPageEvent(headerFooter);
        document.addTitle("Horoscope");
        document.addAuthor("Example Apps - www.exampleapps.example");
        document.addCreator("Example Author");
        document.addSubject("Vedic Horoscope");
        document.addKeywords("Astrology Horoscope");

        //Start Pdf
        document.open();
        // Panchang rows for the birth moment, built from the sun longitude and the first lunar
        // longitude. Row 0 appears highlighted on the cover, and a filtered subset is added to the
        // summary table.
        String[][] details = AstroChart.buildPanchang(AstroChart.sunLongitudeAt(calendar, timeZone), AstroChart.lunarLongitudes(calendar, timeZone)[0], calendar, true);
        if (profile.cover) {
            // Records the current page on the shared header/footer event before the cover content
            // is added.
            headerFooter.titlePageNumber = instance.getPageNumber();
            Paragraph paragraph = new Paragraph("Horoscope", headingFont);
            paragraph.setAlignment(1);
            paragraph.setSpacingBefore(compactLayout ? 40F : 70F);
            paragraph.setSpacingAfter(14F);
            document.add(paragraph);
            float percentage = compactLayout ? 16F : 11F;
            // Draws a short centered accent rule. The one-cell table has only a 2-point bottom
            // border (border flag 2) and a fixed 2-point height, and spans 16% of the width on A5
            // or 11% on A4.
            PdfPCell pdfPCell = new PdfPCell(new Phrase(""));
            pdfPCell.setUseVariableBorders(true);
            pdfPCell.setBorder(2);
            pdfPCell.setBorderWidthBottom(2F);
            pdfPCell.setBorderColorBottom(color);
            pdfPCell.setFixedHeight(2F);
            PdfPTable pdfPTable = new PdfPTable(1);
            pdfPTable.setWidthPercentage(percentage);
            pdfPTable.setHorizontalAlignment(1);
            pdfPTable.addCell(pdfPCell);
            pdfPTable.setSpacingAfter(14F);
            document.add(pdfPTable);
            Paragraph paragraph2 = new Paragraph(profile.name, new Font(
                    Font.HELVETICA, compactLayout ? 16F : 19F,
                    Font.BOLD, color3));
            paragraph2.setAlignment(1);
            paragraph2.setSpacingAfter(8F);
            document.add(paragraph2);
            // getGender returns an empty string for anything other than the exact values "Male" or
            // "Female". In that case the gender line is left out here and in the summary table.
            if (!getGender().isEmpty()) {
                Paragraph paragraph3 = new Paragraph(getGender(), labelFont);
                paragraph3.setAlignment(1);
                paragraph3.setSpacingAfter(6F);
                document.add(paragraph3);
            }
            // The second line of this paragraph is the place name, taken from field 0 of
            // birthData.
            Paragraph paragraph4 = new Paragraph(VedicCalendar.formatDateTime(calendar.getTime()) + "\n" + birthData.split(",")[0], new Font(Font.HELVETICA, 10.5F, Font.NORMAL, color2));
            paragraph4.setAlignment(1);
            paragraph4.setSpacingAfter(10F);
            document.add(paragraph4);
            Paragraph paragraph5 = new Paragraph(renderer.highlight(new Phrase(details[0][0] + " : " + details[0][1], new Font(Font.HELVETICA, 11.5F, Font.BOLD, color3))));
            paragraph5.setAlignment(1);
            paragraph5.setSpacingAfter(compactLayout ? 36F : 60F);
            document.add(paragraph5);
            // The large star image is scaled to fit a square of 160 points on A5 or 230 points on
            // A4, then centered. The cover ends with a forced page break.
            Image imageInstance2 = renderer.toImage(BitmapFactory.decodeResource(context.getResources(), R.drawable.star));
            imageInstance2.scaleToFit(compactLayout ? 160F : 230F, compactLayout ? 160F : 230F);
            imageInstance2.setAlignment(1);
            document.add(imageInstance2);
            document.newPage();
        }
        //Name Table
        if (profile.face || profile.rasi) {
            // Records the page that holds the summary table. In the A5 layout this is moved one
            // page forward before the charts get their own page.
            headerFooter.tablePageNumber = instance.getPageNumber();
            if (profile.face) {
                PdfPTable pdfPTable = new PdfPTable(new float[]{1.0F, 1.4F});
                pdfPTable.setWidthPercentage(100F);
                pdfPTable.addCell(renderer.titleCell(new Phrase(profile.name, titleFont), 2));

                // The row index drives the alternating stripes. Each label cell reuses the current
                // value, and the value cell post-increments it, so both cells of a pair share one
                // stripe.
                int row = 0;
                pdfPTable.addCell(renderer.stripedCell(new Phrase("Name", labelFont), row));
                pdfPTable.addCell(renderer.stripedCell(new Phrase(profile.name, boldFont), row++));
                if (!getGender().isEmpty()) {
                    pdfPTable.addCell(renderer.stripedCell(new Phrase("Gender", labelFont), row));
                    pdfPTable.addCell(renderer.stripedCell(new Phrase(getGender(), bodyFont), row++));
                }
                // details2 must have at least nine rows. Rows 5 and 6 are merged into one line,
                // and rows 8 and 7 are merged into one line in that order. Rows 6 and 8 are
                // therefore not added on their own, and every other row is copied as is.
                String[][] details2 = chart.getDetails(calendar.getTime(), birthData, true);
                ArrayList<String[]> arrayList = new ArrayList<String[]>();
                for (int i = 0; i < details2.length; i++) {
                    if (i == 5) {
                        arrayList.add(new String[]{details2[5][0] + ", " + details2[6][0], details2[5][1] + ", " + details2[6][1]});
                    } else if (i == 7) {
                        arrayList.add(new String[]{details2[8][0] + ", " + details2[7][0], details2[8][1] + ", " + details2[7][1]});
                    } else if (i != 6 && i != 8) {
                        arrayList.add(details2[i]);
                    }
                }
                for (String[] strArr3 : arrayList) {
                    pdfPTable.addCell(renderer.stripedCell(new Phrase(strArr3[0], labelFont), row));
                    pdfPTable.addCell(renderer.stripedCell(new Phrase(strArr3[1], bodyFont), row++));
                }
                ArrayList<String[]> arrayList2 = new ArrayList<String[]>();
                for (int i2 = 0; i2 < details.length; i2++) {
                    // Skips panchang rows 4, 6, 7 and 8. With ten rows, rows 0, 1, 2, 3, 5 and 9
                    // remain.
                    if (i2 != 4 && (i2 < 6 || i2 > 8)) {
                        arrayList2.add(details[i2]);
                    }
                }
                for (int i3 = 0; i3 < arrayList2.size(); i3++) {
                    Phrase phrase = new Phrase(arrayList2.get(i3)[0], labelFont);
                    Phrase phrase2 = new Phrase(arrayList2.get(i3)[1], bodyFont);
                    // Only the first kept panchang row (the one shown on the cover) is passed
                    // through the renderer's highlight on both label and value.
                    if (i3 == 0) {
                        pdfPTable.addCell(renderer.stripedCell(renderer.highlight(phrase), row));
                        pdfPTable.addCell(renderer.stripedCell(renderer.highlight(phrase2), row++));
                    } else {
                        pdfPTable.addCell(renderer.stripedCell(phrase, row));
                        pdfPTable.addCell(renderer.stripedCell(phrase2, row++));
                    }
                }
                String[] summarizeLagnaMoon = summarizeLagnaMoon(this.chart);
                pdfPTable.addCell(renderer.stripedCell(new Phrase(summarizeLagnaMoon[0], labelFont), row));
                pdfPTable.addCell(renderer.stripedCell(new Phrase(summarizeLagnaMoon[1], bodyFont), row++));
                pdfPTable.setSpacingAfter(4F);
                document.add(pdfPTable);
                document.add(new Paragraph(" ", bodyFont));
            }
            if (profile.rasi) {
                // On A5 the charts do not share the page with the summary table. The recorded page
                // number is set to the next page before the page break is forced.
                if (compactLayout && profile.face) {
                    headerFooter.tablePageNumber = instance.getPageNumber() + 1;
                    document.newPage();
                }
                int[] iArr = {0, 4};
                String[] strArr4 = {"Rashi", "Navamsha"};
                // A4 places Rashi and Navamsha side by side in two columns. A5 stacks them in one
                // column.
                int i5 = compactLayout ? 1 : 2;
                PdfPTable buildChartTable = buildChartTable(iArr, strArr4, i5, compactLayout ? 24 : 26, bitmap4, chartType);
                // Usable height is the space between the current writing position and contentTop,
                // less 20 points.
                float verticalPosition = (instance.getVerticalPosition(true) - contentTop) - 20F;
                // Two side-by-side square charts need about twice the available height in width.
                // Two stacked charts need half of it. For example, a height of 380 gives 760 for
                // two columns or 190 for one.
                float f = i5 == 2 ? verticalPosition * 2F : verticalPosition / 2F;
                // One percent of the content width. On A4 it is (595 − 112) / 100 = 4.83 points;
                // on A5 it is (420 − 72) / 100 = 3.48 points.
                float right = (document.right() - document.left()) / 100F;
                // The width is the needed width expressed as a percentage, clamped to 40–100. For
                // example, on A5 a needed width of 206 points is 206 / 3.48 ≈ 59%, while 760
                // points on A4 is about 157% and is clamped to 100.
                buildChartTable.setWidthPercentage(Math.max(40F, Math.min(100F, f / right)));
                document.add(buildChartTable);
            }
            document.newPage();
        }
        if (profile.plntPos) {
            addTable(document, chart.buildPlanetTable(),
                    "Planetary Position - (<)Retardation, @()Mowddyam");
        }
        if (profile.bhavaPos) {
            addTable(document, chart.getMonthTable(), "Bhava Positions of Lagna");
        }
        if (profile.ephemeris) {
            addTable(document, chart.buildTransitTable(calendar.getTime()),
                    "Ephemeris");
        }
        // Each fixed newPage in this sequence starts the next section group on a fresh page.
        document.newPage();
        // The title names the chart the Papa values are based on. The Kuja dosha description and
        // the formatted exception text follow as body paragraphs.
        if (profile.papaValue) {
            addTable(document, chart.buildStrengthSummary(chartContext, rasiVedha),
                    rasiVedha ? "Papa value based on Rasi chart " : "Papa value based on Bhava chart ");
            Paragraph paragraph6 = new Paragraph(chart.checkKujaDosh().description, bodyFont);
            document.add(paragraph6);
            Paragraph paragraph7 = new Paragraph(VedicCalendar.formatPapaExceptions(chartContext), bodyFont);
            paragraph7.setSpacingAfter(10F);
            document.add(paragraph7);
        }
        // Division numbers 9, 10 and 11 are columns of bhavaTable. They are drawn in rows of two
        // or three charts by addChartTables.
        if (profile.bhvaCharts) {
            int[] iArr2 = {9, 10, 11};
            String[] strArr5 = {"Lagna Bhava", "Moon Bhava", "Venus Bhava"};
            addChartTables(document, iArr2, strArr5, bitmap4,chartType);
        }
        if (profile.otherCharts) {
            int[] iArr3 = {2, 3, 5, 6, 7};
            String[] strArr6 = {"Drekkana", "Saptamsha", "Dashamsha", "Dwadashamsha", "Shodashamsha"};
            addChartTables(document, iArr3, strArr6, bitmap4, chartType);
        }
        document.newPage();
        if (profile.shadVarga) {
            addTable(document, chart.buildNazhikaTable(), "Ruling Planets in Division Tables");
        }
        if (profile.ashtakaVarga) {
            // Row 0 of the grid is the header used by addTable. Each later row holds one planet: a
            // label at column 0, twelve sign values in columns 1 to 12, and a total in column 13.
            String[][] buildPlanetGrid = chart.computeAspectTable();
            addTable(document, buildPlanetGrid, "Ashtaka Varga Table");
            String[] strArr7 = {"Sun", "Moon", "Mars", "Mercury", "Jupiter", "Venus", "Saturn", "Total"};
            // The Ashtakavarga diagrams are placed four per row in a borderless table. It spans
            // the full width on A5 and 88% on A4.
            PdfPTable pdfPTable2 = new PdfPTable(4);
            pdfPTable2.setWidthPercentage(compactLayout ? 100F : 88F);
            // The grid may have at most nine rows, because strArr7 supplies one name per row after
            // the header. Row 1 maps to "Sun" and row 8 to "Total".
            for (int i6 = 1; i6 < buildPlanetGrid.length; i6++) {
                String[] strArr8 = new String[12];
                System.arraycopy(buildPlanetGrid[i6], 1, strArr8, 0, 12);
                String str = strArr7[i6 - 1];
                String str2 = buildPlanetGrid[i6][13];
                // Draws each diagram on a 400×400 bitmap as a 4×4 grid of 100-pixel cells. The 12
                // outer cells hold the sign values, and the 200×200 center holds the name and
                // total. -1 is opaque white and -16777216 is opaque black.
                Bitmap createBitmap = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(createBitmap);
                canvas.drawColor(-1);
                Paint paint6 = new Paint(1);
                paint6.setStyle(Paint.Style.STROKE);
                paint6.setStrokeWidth(3F);
                paint6.setColor(-16777216);
                Paint paint7 = new Paint(1);
                paint7.setColor(-16777216);
                paint7.setTextAlign(Paint.Align.CENTER);
                paint7.setTextSize(36F);
                // Cell coordinates (column, row) for sign values 0 to 11, walking the outer ring
                // from (1,0) rightward along the top, down the right side, back along the bottom
                // and up the left. Value 0 is drawn at x = 100, y = 0.
                int[][] iArr4 = {new int[]{1, 0}, new int[]{2, 0}, new int[]{3, 0}, new int[]{3, 1},
                        new int[]{3, 2}, new int[]{3, 3}, new int[]{2, 3}, new int[]{1, 3}, new int[]{0, 3},
                        new int[]{0, 2}, new int[]{0, 1}, new int[]{0, 0}};
                for (int i7 = 0; i7 < 12; i7++) {
                    int[] iArr5 = iArr4[i7];
                    // Converts the cell coordinates to pixels. The rectangle is inset by half the
                    // 3-pixel stroke so that neighbouring borders do not overlap.
                    int i8 = iArr5[0] * 100;
                    int i9 = iArr5[1] * 100;
                    canvas.drawRect(i8 + 1.5f, i9 + 1.5f, (i8 + 100) - 1.5f, (i9 + 100) - 1.5f, paint6);
                    String str3 = strArr8[i7];
                    if (str3 == null) str3 = "";
                    // Text is centered horizontally in the cell. The +12 shifts the 36-pixel
                    // baseline down so that the digits sit near the vertical middle.
                    canvas.drawText(str3, i8 + 50F, i9 + 50F + 12F, paint7);
                }
                canvas.drawRect(100F, 100F, 300F, 300F, paint6);
                paint7.setFakeBoldText(true);
                paint7.setTextSize(40F);
                // The name and total are drawn in bold 40-pixel text inside the center square, at
                // y = 196 and y = 240.
                canvas.drawText(str, 200F, 196F, paint7);
                if (str2 == null) str2 = "";
                canvas.drawText(str2, 200F, 240F, paint7);
                Image imageInstance = renderer.toImage(createBitmap);
                // The true flag makes the image fit the cell width, so each of the four columns
                // scales its 400-pixel bitmap down to the column.
                PdfPCell cell = new PdfPCell(imageInstance, true);
                cell.setBorder(0);
                cell.setPadding(4F);
                cell.setHorizontalAlignment(1);
                pdfPTable2.addCell(cell);
            }
            document.add(pdfPTable2);
        }
        document.newPage();
        if (profile.dasaTable) {
            addTable(document, chart.getDasaTable(), "Dasa and Apahara");
        }
        if (profile.prasanaSpudas) {
            addTable(document, chart.buildSpudamTable(), "Prasna Positions");
        }
        document.newPage();
        if (profile.pancPrd) {
            // Element 0 is the heading, and elements 1 to 11 are the items. The array must have at
            // least twelve entries.
            String[] buildForecast = chart.buildForecast();
            addHeading(document, buildForecast[0]);
            int i10 = 1;
            // Only non-blank items among elements 1 to 10 are numbered, and the counter advances
            // only when one is printed. If item 2 is blank, item 3 becomes "2.". Item 11 is never
            // numbered.
            for (int i11 = 1; i11 < 12; i11++) {
                if (!isBlank(buildForecast[i11])) {
                    String str4 = "";
                    if (i11 < 11) {
                        str4 = i10 + ". ";
                        i10++;
                    }
                    addWrappedText(document, str4 + buildForecast[i11].trim());
                }
            }
        }
        if (profile.bhavaPrd) {
            String[] buildGeneralPredictions = chart.buildGeneralPredictions();
            addHeading(document, "General Predictions");
            // Uses prediction entries 1 to 9 only. Entry 0 is not printed; the heading is fixed
            // text.
            for (int i12 = 1; i12 < 10; i12++) {
                if (!isBlank(buildGeneralPredictions[i12])) {
                    document.add(createBodyParagraph(buildGeneralPredictions[i12].trim()));
                }
            }
        }
        if (profile.yogaList) {
            String[] planetYogas = PlanetsYogas.getPlanetYogas(chart.planetLongitudes);
            addHeading(document, "Yogas");
            int i13 = 1;
            for (String str5 : planetYogas) {
                // Skips blank entries and the literal "Planets Yogas" entry, so the yoga numbering
                // counts real yogas only.
                if (!isBlank(str5) && !str5.equals("Planets Yogas")) {
                    // Splits at the first newline only. The first line becomes a numbered bold
                    // title, and everything after it becomes one justified body paragraph.
                    String[] split = str5.split("\n", 2);
                    document.add(new Paragraph(new Phrase(i13++ + ". " + split[0].trim(), boldFont)));
                    if (split.length > 1) {
                        document.add(createBodyParagraph(split[1].trim()));
                    }
                }
            }
        }
        if (profile.dasaPrd) {
            String[] strArr10 = chart.getDasaPredictions();
            addHeading(document, "Dasha and Apahara Predictions");
            // Reads exactly 74 entries, so getDasaPredictions must return at least that many.
            // Blank entries are dropped.
            for (int i14 = 0; i14 < 74; i14++) {
                if (!isBlank(strArr10[i14])) {
                    document.add(createBodyParagraph(strArr10[i14].trim()));
                }
            }
        }
        if (profile.birthStars) {
            String[] listBirthStarDays = this.chart.listBirthStarDays();
            // Entry 0 serves as the heading when present. The remaining entries become one-column
            // striped rows, with the stripe index starting at 1.
            addHeading(document, listBirthStarDays.length > 0 ? listBirthStarDays[0] : "Birth Star Days");
            PdfPTable pdfPTable4 = new PdfPTable(1);
            pdfPTable4.setWidthPercentage(100F);
            for (int i15 = 1; i15 < listBirthStarDays.length; i15++) {
                pdfPTable4.addCell(renderer.stripedCell(new Phrase(listBirthStarDays[i15].trim(), bodyFont), i15));
            }
            document.add(pdfPTable4);
        }
        // Closing the document finishes the PDF. Only after this does the A5 imposition read the
        // file back.
        document.close();
        } catch (Exception e) {
            // A failed export leaves no open file and no partial PDF.
            pdfOut.close();
            // Deletes the cache file in the A5 layout, or the final output in the A4 layout, so no
            // truncated PDF remains.
            file2.delete();
            throw e;
        }
        // Imposes the A5 pages onto landscape A4 sheets with zero margins. Each A5 page is exactly
        // half the sheet width, so pages are placed at x = 0 and x = width/2 at their natural
        // size.
        if (compactLayout) {
            PdfReader pdfReader = new PdfReader(file2.getAbsolutePath());
            Rectangle rotate = PageSize.A4.rotate();
            Document document2 = new Document(rotate, 0F, 0F, 0F, 0F);
            FileOutputStream compactOut = new FileOutputStream(outfile);
            try {
            PdfWriter instance2 = PdfWriter.getInstance(document2, compactOut);
            document2.open();
            PdfContentByte directContent = instance2.getDirectContent();
            float width = rotate.getWidth() / 2F;
            int numberOfPages = pdfReader.getNumberOfPages();
            // The loop starts at 0 so the first sheet has an empty left half and page 1 on the
            // right. Later sheets pair pages 2 and 3, 4 and 5, and so on. For 5 pages this gives
            // three sheets: (–, 1), (2, 3), (4, 5).
            for (int i16 = 0; i16 <= numberOfPages; i16 += 2) {
                if (i16 > 0) {
                    document2.newPage();
                }
                // Page index 0 does not exist in PdfReader, whose pages are 1-based, so the left
                // slot is filled only from i16 = 2 on.
                if (i16 >= 1) {
                    directContent.addTemplate(instance2.getImportedPage(pdfReader, i16), 0F, 0F);
                }
                int i17 = i16 + 1;
                if (i17 <= numberOfPages) {
                    directContent.addTemplate(instance2.getImportedPage(pdfReader, i17), width, 0F);
                }
                // Draws a dashed vertical line at the fold on every sheet. The save/restore keeps
                // the stroke color, width and dash from affecting later content.
                directContent.saveState();
                directContent.setColorStroke(new Color(120, 130, 150));
                directContent.setLineWidth(0.6F);
                directContent.setLineDash(3F, 3F);
                directContent.moveTo(width, 0F);
                directContent.lineTo(width, rotate.getHeight());
                directContent.stroke();
                directContent.restoreState();
                // The sheet holds only direct content, so it is marked non-empty to make newPage
                // and close keep it.
                instance2.setPageEmpty(false);
            }
            document2.close();
            } catch (Exception e) {
                // A failed export leaves no open file and no partial PDF.
                compactOut.close();
                outfile.delete();
                throw e;
            }
            // After a successful imposition the reader is closed before the temporary A5 file is
            // deleted.
            pdfReader.close();
            file2.delete();
        }
    }

    /**
     * Matching is exact and case-sensitive. Any other value, including null, yields "", which
     * callers treat as "no gender".
     */
    public final String getGender() {
        if ("Male".equals(profile.gender)) return "Male";
        if ("Female".equals(profile.gender)) return "Female";
        return "";
    }

    /**
     * Every section heading uses titleFont and the renderer's heading style, so fonts must already
     * be set.
     */
    public final void addHeading(Document document, String text) throws DocumentException {
        document.add(renderer.sectionHeading(new Phrase(text, titleFont)));
    }

    public final Paragraph createBodyParagraph(String text) {
        Paragraph paragraph = new Paragraph(text, bodyFont);
        // Alignment 3 is justified. The 8-point spacing separates consecutive prediction
        // paragraphs.
        paragraph.setAlignment(3);
        paragraph.setSpacingAfter(8F);
        return paragraph;
    }

    /** Adds a label cell and a value cell that share the same row index. */
    public final void addRow(PdfPTable table, int row, Phrase label, Phrase value) {
        // Both cells get the same row index, so the pair shares one stripe color. Advancing the
        // index is up to the caller.
        table.addCell(renderer.stripedCell(label, row));
        table.addCell(renderer.stripedCell(value, row));
    }

    /** Adds the text as a bold lead line and a body paragraph, split at an early newline or ':';
     * otherwise as a single body paragraph.
     *
     * @param document to write the paragraph
     * @param s - string to check
     */
    public final void addWrappedText(Document document, String s) throws DocumentException {
        //Check for ':' or '\n'
        int i2 = s.indexOf('\n');
        // A newline counts only when it falls within the first 120 characters. Otherwise the
        // method looks for a colon within the first 80 characters.
        if (i2 < 0 || i2 > 120) {
            i2 = s.indexOf(':');
            if (i2 < 0 || i2 > 80) {
                document.add(createBodyParagraph(s));
                return;
            }
            // The colon is kept with the bold lead, so "Sun: strong" becomes "Sun:" in bold and
            // "strong" as body. With a newline split, the newline itself starts the body and is
            // removed by trim.
            i2 += 1;
        }
        // If the split point leaves nothing after it, only the bold line is added.
        document.add(new Paragraph(new Phrase(s.substring(0, i2).trim(), boldFont)));
        String substring = s.substring(i2).trim();
        if (!substring.isEmpty()) {
            document.add(createBodyParagraph(substring));
        }
    }

    /** Adds a titled table of strings to a pdf document; rows whose cells are all blank are skipped.
     *
     * @param document - current pdfDoc
     * @param arrayOfString  - data to show
     * @param str - Title of the table
     */
    public final void addTable(Document document, String[][] arrayOfString, String str) throws DocumentException {
        // The column count is taken from the first row. Every row must have at least that many
        // entries, because the data loop indexes up to numCOl in each row.
        int numCOl = arrayOfString[0].length;
        float[] fArr = new float[numCOl];
        for (String arrayOfString2[] : arrayOfString) {
            for (int i2 = 0; i2 < numCOl; i2++) {
                String str2 = arrayOfString2[i2];
                if (str2 != null) {
                    // A column's relative width is the longest trimmed text in it, capped at 40
                    // characters, with nulls ignored.
                    fArr[i2] = Math.max(fArr[i2], Math.min(str2.trim().length(), 40));
                }
            }
        }
        // Each width has a floor of 3 and gets 2 added. A column whose longest value is "Jupiter"
        // (7) gets weight 9, and a column of single digits gets 5.
        for (int i3 = 0; i3 < numCOl; i3++) {
            fArr[i3] = Math.max(fArr[i3], 3F) + 2F;
        }
        PdfPTable pdfPTable = new PdfPTable(fArr);
        pdfPTable.setWidthPercentage(100F);
        pdfPTable.addCell(renderer
                .titleCell(new Phrase(str, boldFont), numCOl));
        // r counts only the rows actually printed, so the stripes alternate over visible rows. The
        // header row advances it too, so the first data row uses index 1.
        int r = 0;
        for (int rowindex = 0; rowindex < arrayOfString.length; rowindex++) {
            String[] currow = arrayOfString[rowindex];
            for (int i6 = 0; i6 < currow.length; i6++) {
                // A row is printed as soon as any of its cells is non-blank, and break then leaves
                // the cell scan. Rows that are entirely blank or null add no cells.
                if (!isBlank(currow[i6])) {
                    for (int col = 0; col < numCOl; col++) {
                        String str3 = arrayOfString[rowindex][col];
                        if (str3 == null) str3 = "";
                        // Row 0 is the column header and uses bold text and header cells. Null
                        // cells print as empty strings.
                        Phrase valueCell = new Phrase(str3, rowindex == 0 ? boldFont : bodyFont);
                        pdfPTable.addCell(rowindex == 0 ? renderer.headerCell(valueCell) : renderer.stripedCell(valueCell, r));
                    }
                    r++;
                    break;
                }
            }
        }
        // The title row and the first data row repeat at the top of each page when the table
        // breaks.
        pdfPTable.setHeaderRows(2);
        pdfPTable.setSpacingAfter(12F);
        // Tables shorter than 28 rows on A5, or 40 on A4, are kept on one page when possible.
        // Longer ones may split.
        pdfPTable.setKeepTogether(arrayOfString.length < (compactLayout ? 28 : 40));
        document.add(pdfPTable);
    }

    public final void addChartTables(Document document, int[] divisionChartNos, String[] titles,
                                Bitmap bitmap2, int chartType) throws DocumentException, IOException {
        // Splits the charts into rows of two on A5 or three on A4. Each row is its own table sized
        // to the number of charts it holds.
        int len = divisionChartNos.length;
        int cols = compactLayout ? 2 : 3;
        for (int start = 0; start < len; start += cols) {
            // The last group may be shorter. For five charts on A4 the groups are 3 and 2, and the
            // second table spans 84 × 2 / 3 = 56%.
            int count = Math.min(cols, len - start);
            int[] sub = new int[count];
            String[] labels = new String[count];
            System.arraycopy(divisionChartNos, start, sub, 0, count);
            System.arraycopy(titles, start, labels, 0, count);
            PdfPTable table = buildChartTable(sub, labels, count, 30, bitmap2, chartType);
            table.setWidthPercentage((compactLayout ? 100f : 84f) * count / cols);
            document.add(table);
        }
    }


    /**
     * Builds one table row per group of columns. Each cell holds a 600×600 chart bitmap that fills
     * its cell width.
     */
    public final PdfPTable buildChartTable(int[] divisionChartNos, String[] titles,
                                      int columns, int fontsize,
                                      Bitmap bitmap, int chartType) throws BadElementException, IOException {
        PdfPTable table = new PdfPTable(columns);
        table.setWidthPercentage(100f);
        table.setSpacingAfter(12f);
        int chartsize = 600;
        for (int i = 0; i < divisionChartNos.length; i++) {
            int chartno = divisionChartNos[i];
            int[] siderashis = new int[11];
            // Reads the first eleven rows of the chosen bhavaTable column as the chart's sign
            // data. The column is the division number passed in, for example 0 for Rashi or 4 for
            // Navamsha.
            for (int j = 0; j < 11; ++j) siderashis[j] = chart.bhavaTable[j][chartno];
            // The chart is drawn with a white background (-1), black (-16777216) and the
            // renderer's chart color and text scale, then converted to a PDF image.
            Image img = renderer.toImage(
                    VedicCalendar.createChartBitmap(chartsize, chartsize, siderashis, titles[i],
                            fontsize, bitmap, chartType, 100, chart.planetAbbrevs,
                            -1, -16777216,
                            renderer.chartColor, true, renderer.chartTextScale));
            PdfPCell cell = new PdfPCell(img, true);
            cell.setBorder(PdfPCell.NO_BORDER);
            cell.setPadding(4f);
            cell.setHorizontalAlignment(1);
            table.addCell(cell);
        }
        return table;
    }
}
