/*
 * Renders a Vedic ephemeris report for one moment and place to a PDF in the app's files directory.
 * The constructor parses the date-time string and the comma-separated location into fixed fields.
 * writePdf then creates the fonts, computes sun and moon longitudes, builds an AstroChart and
 * opens an A4 or A5 iText document. It appends a title, a date and place line, and one section for
 * each enabled settings flag. Most sections go through addTable, which turns a string grid into a
 * full-width table with a title row, proportional columns and highlighted rows. addTable reads
 * fonts and currentSign that only writePdf sets, so writePdf must run first.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;

import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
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

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;

import bramevik.prophet.astrology.english.DrawerBasicActivity;
import bramevik.prophet.astrology.english.R;

public final class EphemerisPdfWriter {
    public Font accentFont;
    public Font bodyFont;
    public final Calendar calendar;
    /**
     * Set by writePdf from the first cell of the panchang grid; addTable highlights rows whose
     * first cell equals it.
     */
    public String currentSign;
    public AstroChart ephemeris;
    public Font headerFont;
    public final double latitude;
    public final String locationData;
    public final double longitude;
    public Font smallFont;
    public final ChartSettings settings;
    public final PdfChartHelper styler;
    public final double timezone;
    public final boolean smallPage;
    public Font titleFont;

    static {
        new Color(0, 128, 0);
        new Color(128, 128, 128);
        new Color(200, 200, 200);
    }

    /**
     * The location string needs at least four comma-separated fields: index 1 is latitude, 2
     * longitude and 3 the time offset, and fewer fields throw ArrayIndexOutOfBoundsException. The
     * page is small (A5) whenever settings.pageA4 is false.
     */
    public EphemerisPdfWriter(ChartSettings settings, String dateTime, String locationData) {
        this.settings = settings;
        this.calendar = VedicCalendar.parseDateTime(dateTime);
        this.locationData = locationData;
        String[] tokens = locationData.split(",");
        this.latitude = VedicCalendar.parseLatLong(tokens[1]);
        this.longitude = VedicCalendar.parseLatLong(tokens[2]);
        this.timezone = VedicCalendar.parseTimeOffset(tokens[3]);
        this.styler = new PdfChartHelper(settings.colour);
        this.smallPage = !settings.pageA4;
    }

    /**
     * The first row fixes the column count, so every row must have at least that many entries.
     * Relative widths come from the longest trimmed text in each column, capped at 40, raised to
     * at least 3, then plus 2: a 10-character column gets 12, an empty one 5 and a 60-character
     * one 42.
     */
    public final void addTable(Document document, String[][] rows, String title, boolean drawRowBorder) throws DocumentException {
        int columnCount = rows[0].length;
        float[] columnWidths = new float[columnCount];
        for (String[] row : rows) {
            int col = 0;
            while (col < columnCount) {
                String text = row[col];
                if (text != null) {
                    columnWidths[col] = Math.max(columnWidths[col], Math.min(text.trim().length(), 40));
                }
                col++;
            }
        }
        for (int col = 0; col < columnCount; col++) {
            columnWidths[col] = Math.max(columnWidths[col], 3.0f) + 2.0f;
        }
        PdfPTable table = new PdfPTable(columnWidths);
        table.setWidthPercentage(100.0f);
        // The title cell spans all columns and becomes the table's first row.
        table.addCell(this.styler.titleCell(new Phrase(title, this.headerFont), columnCount));
        int rowIndex = 0;
        for (int i = 0; i < rows.length; i++) {
            // A row whose cells are all null or blank is dropped and does not advance rowIndex, so
            // the index passed to bodyCell counts only printed rows.
            boolean emptyRow = true;
            String[] rowCells = rows[i];
            int cellCount = rowCells.length;
            int cellIndex = 0;
            while (true) {
                if (cellIndex >= cellCount) {
                    break;
                }
                String cellText = rowCells[cellIndex];
                if (cellText != null && !cellText.trim().isEmpty()) {
                    emptyRow = false;
                    break;
                }
                cellIndex++;
            }
            if (!emptyRow) {
                rowIndex++;
                for (int col = 0; col < columnCount; col++) {
                    // With drawRowBorder the first row is a column header built with headerFont
                    // and headerCell; otherwise it is styled as ordinary data.
                    Font font = (!drawRowBorder || i != 0) ? this.bodyFont : this.headerFont;
                    String value = rows[i][col];
                    if (value == null) {
                        value = "";
                    }
                    Phrase phrase = new Phrase(value, font);
                    PdfPCell cell;
                    if (drawRowBorder && i == 0) {
                        cell = this.styler.headerCell(phrase);
                    } else {
                        // rows starting with the current sign or holding a "<<<" marker are highlighted
                        String[] row = rows[i];
                        // currentSign is null until writePdf sets it, and equals(null) is false,
                        // so before then only the marker can highlight a row.
                        boolean highlighted = row.length > 0 && row[0] != null && row[0].equals(this.currentSign);
                        for (int marker = 0; !highlighted && marker < row.length; marker++) {
                            if (row[marker] != null && row[marker].contains("<<<")) {
                                highlighted = true;
                            }
                        }
                        if (highlighted) {
                            cell = this.styler.bodyCell(this.styler.highlight(phrase), rowIndex);
                            cell.setBackgroundColor(this.styler.highlightColor);
                        } else {
                            cell = this.styler.bodyCell(phrase, rowIndex);
                        }
                    }
                    table.addCell(cell);
                }
            }
        }
        // Header rows repeat on each page the table spans: the title plus the column header when
        // drawRowBorder is set, the title alone otherwise.
        table.setHeaderRows(drawRowBorder ? 2 : 1);
        table.setSpacingAfter(12.0f);
        // Tables under 40 rows are kept whole on one page where iText can manage it; longer ones
        // may split.
        table.setKeepTogether(rows.length < 40);
        document.add(table);
    }

    public final void writePdf(DrawerBasicActivity activity, int menuItem, float baseFontSize) throws DocumentException, IOException {
        Color bodyColor = this.styler.bodyColor;
        Color titleColor = this.styler.titleColor;
        // Small pages scale body and header text by 0.82, so a base size of 10 becomes 8.2; title
        // and small text keep their fixed sizes.
        float fontSize = this.smallPage ? baseFontSize * 0.82f : baseFontSize;
        this.bodyFont = new Font(Font.HELVETICA, fontSize);
        // Style 1 is iText's bold, and style 4 on the accent font is underline.
        this.headerFont = new Font(Font.HELVETICA, fontSize, 1);
        this.titleFont = new Font(Font.HELVETICA, 20.0f, 1);
        this.smallFont = new Font(Font.HELVETICA, 9.0f);
        Color accentColor = this.styler.titleAccent ? titleColor : bodyColor;
        this.accentFont = new Font(Font.HELVETICA, 9.0f, 4, accentColor);
        this.bodyFont = PdfChartHelper.styleFont(this.bodyFont, bodyColor, false);
        this.headerFont = PdfChartHelper.styleFont(this.headerFont, bodyColor, true);
        this.titleFont = PdfChartHelper.styleFont(this.titleFont, titleColor, true);
        this.smallFont = PdfChartHelper.styleFont(this.smallFont, this.styler.smallTextColor, false);
        Typeface.create(Typeface.DEFAULT, 0);
        Bitmap logoBitmap = this.styler.prepareBitmap(BitmapFactory.decodeResource(activity.getResources(), R.drawable.star_small));
        double sunLongitude = AstroChart.sunLongitudeAt(this.calendar, this.timezone);
        double moonLongitude = AstroChart.lunarLongitudes(this.calendar, this.timezone)[0];
        // The first cell of this panchang grid becomes currentSign; the same grid is built again
        // below for the Astro Time table.
        String[][] tithiData = AstroChart.buildPanchang(sunLongitude, moonLongitude, this.calendar, true);
        this.currentSign = tithiData[0][0];
        // Built once; the Astro Day, Ephemeris, planet, chart, Spuda, Kalahora, Death Defects and
        // Muhoortha sections all read from it.
        this.ephemeris = new AstroChart(this.latitude, this.longitude, this.timezone, this.calendar.getTime());
        Rectangle itextPageSize = this.smallPage ? PageSize.A5 : PageSize.A4;
        float margin = this.smallPage ? 36.0f : 56.0f;
        // Margins are in points: A5 uses 36 at the sides, 62 at the top and 54 at the bottom; A4
        // uses 56, 78 and 64.
        Document document = new Document(itextPageSize, margin, margin, this.smallPage ? 62.0f : 78.0f, this.smallPage ? 54.0f : 64.0f);
        File rootDir = activity.getFilesDir();
        File pdfDir = new File(rootDir, "PDF");
        // The PDF folder under app-private storage is created on the first export.
        if (!pdfDir.exists()) {
            pdfDir.mkdirs();
        }
        StringBuilder sb = new StringBuilder();
        ChartSettings chartSetting = this.settings;
        // The file is named from the settings name plus .pdf; FileOutputStream overwrites any
        // existing file of that name.
        File outputFile = new File(pdfDir, ArrayUtils.appendPart(sb, chartSetting.name, ".pdf"));
        FileOutputStream pdfOut = new FileOutputStream(outputFile);
        try {
        PdfWriter writer = PdfWriter.getInstance(document, pdfOut);
        // The page event gets this writer and the prepared star bitmap, and is attached before the
        // document opens.
        writer.setPageEvent(new FooterHelper(this, logoBitmap));
        document.addTitle("Ephemeris");
        document.addAuthor("Astro App - www.astroapp.example");
        document.addCreator("Example Author");
        document.addSubject("Vedic Ephemeris");
        document.addKeywords("Astrology Ephemeris");
        document.open();
        Paragraph titleParagraph = new Paragraph("Ephemeris", this.titleFont);
        titleParagraph.setSpacingAfter(4.0f);
        document.add(titleParagraph);
        String[] locationParts = this.locationData.split(",");
        // For "City,12.5N,77.6E,+5:30" this gives "City (12.5N, 77.6E), +5:30"; a fifth field, if
        // present, is appended after a space.
        String locationText = locationParts[0] + " (" + locationParts[1] + ", " + locationParts[2] + "), " + locationParts[3] + (locationParts.length > 4 ? " " + locationParts[4] : "");
        Paragraph infoParagraph = new Paragraph(VedicCalendar.formatDateTime(this.calendar.getTime()) + "\n" + locationText, this.bodyFont);
        infoParagraph.setSpacingAfter(14.0f);
        document.add(infoParagraph);
        // Sections keep this fixed order, each included only when its flag is on; Astro Time,
        // Astro Day, Kalahora, Death Defects and Muhoortha have no column header row.
        if (this.settings.astroTime) {
            addTable(document, AstroChart.buildPanchang(sunLongitude, moonLongitude, this.calendar, true), "Astro Time", false);
        }
        if (this.settings.astroDay) {
            addTable(document, this.ephemeris.getDetails(this.calendar.getTime(), this.locationData, false), "Astro Day", false);
        }
        if (this.settings.ephemeris) {
            addTable(document, this.ephemeris.buildTransitTable(this.calendar.getTime()), "Ephemeris", true);
        }
        if (this.settings.plntPos) {
            addTable(document, this.ephemeris.buildPlanetTable(), "Planets Positions", true);
        }
        if (this.settings.rasi) {
            // Divisions 0 and 4 select the bhavaTable columns for the Rasi and Navamsa charts,
            // which are drawn side by side in a two-column table at 86% width.
            int[] varKundliType = {0, 4};
            String[] varstrCaptions = {"Rasi", "Navamsa"};
            PdfPTable kundliTable = new PdfPTable(2);
            kundliTable.setWidthPercentage(86.0f);
            kundliTable.setSpacingAfter(12.0f);
            kundliTable.setKeepTogether(true);
            for (int chartIndex = 0; chartIndex < 2; chartIndex++) {
                int division = varKundliType[chartIndex];
                int[] kundliValues = new int[11];
                for (int planet = 0; planet < 11; planet++) {
                    kundliValues[planet] = this.ephemeris.bhavaTable[planet][division];
                }
                // Each chart takes the first 11 bhavaTable rows for its division and is drawn as a
                // 600 by 600 bitmap with the shared star bitmap and menuItem, then turned into an
                // iText image.
                Bitmap kundliBitmap = VedicCalendar.createChartBitmap(600, 600, kundliValues, varstrCaptions[chartIndex], 26.0f, logoBitmap, menuItem, 100, this.ephemeris.planetAbbrevs, -1, -16777216, this.styler.chartColor, true, this.styler.chartTextScale);
                Image kundliImage = this.styler.toImage(kundliBitmap);
                // The true flag scales the image to fit the cell width, and border 0 hides the
                // cell outline.
                PdfPCell kundliCell = new PdfPCell(kundliImage, true);
                kundliCell.setBorder(0);
                kundliCell.setPadding(5.0f);
                kundliTable.addCell(kundliCell);
            }
            document.add(kundliTable);
        }
        if (this.settings.prasanaSpudas) {
            addTable(document, this.ephemeris.buildSpudamTable(), "Temple Prasna Spuda", true);
        }
        if (this.settings.kalahora) {
            addTable(document, this.ephemeris.getHoraTable(this.calendar.getTime()), "Kalahora", false);
        }
        if (this.settings.dethDefects) {
            addTable(document, AstroChart.evaluateDefects(sunLongitude, moonLongitude, this.ephemeris.planetLongitudes[0], this.calendar), "Death Defects", false);
        }
        if (this.settings.muhoortha) {
            addTable(document, this.ephemeris.computeDayLords(this.calendar.getTime()), "Muhoortha", false);
        }
        // Closing the document writes out the finished PDF; any exception before this point
        // reaches the catch block.
        document.close();
        } catch (Exception e) {
            // A failed export leaves no open file and no partial PDF.
            pdfOut.close();
            outputFile.delete();
            throw e;
        }
    }
}
