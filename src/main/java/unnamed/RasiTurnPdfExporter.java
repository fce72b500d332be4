/*
 * Builds an A4 PDF table of sign-change intervals for a chosen set of bodies and writes it into a
 * "PDF" folder under the app's files directory. exportPdf reads the birth date, time, coordinates
 * and time-zone offset held in the public fields, plus the flags and colours in settings, so all
 * of these must be set before the call. A PdfChartHelper supplies the colours and cell builders.
 * Each enabled body's intervals come from a static ValueFactory finder and become rows through
 * addIntervalRows. A page event handler receives a star image and the first part of the place
 * name, and a borderless footer table follows the main table.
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
import com.lowagie.text.Phrase;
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

public final class RasiTurnPdfExporter {
    public Calendar birthDate;
    public Calendar birthTime;
    public double latitude;
    public double longitude;
    public double timeZoneOffset;
    public ChartSettings settings;

    public final void exportPdf(DrawerBasicActivity context, String fileName, float fontSize) throws DocumentException, IOException {
        ChartSettings settings = this.settings;
        Font normalFont = new Font(1, fontSize);
        Font boldFont = new Font(1, fontSize);
        Typeface font = Typeface.create(Typeface.DEFAULT, 0);
        Bitmap zodiacBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.star_small);
        PdfChartHelper pdfMgr = new PdfChartHelper(settings.colour);
        Color grey = pdfMgr.textColor;
        Font labelFont = PdfChartHelper.styledFont(boldFont, grey, false);
        // A4 page with margins of 48 points on the left and right, 70 at the top and 60 at the
        // bottom.
        Document document = new Document(PageSize.A4, 48.0f, 48.0f, 70.0f, 60.0f);
        File pdfDir = new File(context.getFilesDir(), "PDF");
        if (!pdfDir.exists()) {
            pdfDir.mkdirs();
        }
        // The ".pdf" suffix is appended here, so a fileName of "chart" becomes PDF/chart.pdf, and
        // FileOutputStream replaces any existing file of that name.
        File outputFile = new File(pdfDir, fileName.concat(".pdf"));
        // The stream is opened before the try block, so if opening fails there is nothing to close
        // or delete.
        FileOutputStream pdfOut = new FileOutputStream(outputFile);
        try {
        PdfWriter writer = PdfWriter.getInstance(document, pdfOut);
        // Only the text before the first comma of place goes to the page events: "Town,Region"
        // gives "Town", and a place without a comma is used whole.
        String fromRasi = settings.place.split(",")[0];
        Bitmap raw = BitmapFactory.decodeResource(context.getResources(), R.drawable.star_small);
        Image starImg = pdfMgr.toImage(raw);
        // scaleToFit keeps the image's aspect ratio while fitting it inside a 20 by 20 point box.
        starImg.scaleToFit(20.0f, 20.0f);
        // The handler is registered before document.open(), so it is already attached when the
        // first page starts.
        writer.setPageEvent(new PdfPageEventHandler(pdfMgr, starImg, fromRasi));
        document.addTitle("Rasi Turn");
        document.addAuthor("Example Astro - www.astro.example");
        document.addCreator("Alex Morgan");
        document.addSubject("Vedic Horoscope");
        document.addKeywords("Astrology Horoscope");
        document.open();
        ValueFactory vedicSignTools = new ValueFactory(this.latitude, this.longitude, this.timeZoneOffset, this.birthDate, this.birthTime);
        // Commas in place get a following space for display, so "Town,Region" gives the title
        // "Rasi Turn : Town, Region".
        String title = "Rasi Turn : " + settings.place.replace(",", ", ");
        // Relative column widths sum to 5.4, so the Time column gets 1.6 / 5.4, about 30% of the
        // full table width.
        PdfPTable table = new PdfPTable(new float[]{1.2f, 1.3f, 1.3f, 1.6f});
        table.setWidthPercentage(100.0f);
        // The title cell spans all four columns, which makes it the first of the two header rows.
        table.addCell(pdfMgr.titleCell(new Phrase(title, new Font(1, 11.5f, 1, grey)), 4));
        Font colHeaderFont = new Font(1, 9.0f, 1, grey);
        for (String h : new String[]{"Planet", "From rasi", "To rasi", "Time"}) {
            PdfPCell colHeader = pdfMgr.headerCell(new Phrase(h, colHeaderFont), 1);
            colHeader.setBackgroundColor(pdfMgr.headerBackground);
            table.addCell(colHeader);
        }
        // The title row and the column-name row are both repeated at the top of each page when the
        // table runs across pages.
        table.setHeaderRows(2);
        // Rows are appended in a fixed order whatever the flags are, and each body's block appears
        // only when its settings flag is set. The quality row and the second component row are
        // passed an empty label.
        if (settings.showAscendant) {
            pdfMgr.addIntervalRows(table, "Ascendant", ValueFactory.findSignIntervalsHourly(this.birthDate, this.birthTime, this.latitude, this.longitude, this.timeZoneOffset, true), labelFont);
        }
        if (settings.showQualityRow) {
            pdfMgr.addIntervalRows(table, "", ValueFactory.findSignIntervalsByQuality(this.birthDate, this.birthTime, this.timeZoneOffset, true), labelFont);
        }
        if (settings.showMoon) {
            // The same component finder is called with 1 for the Moon, 2 for the unlabeled row and
            // 3 for Kethu.
            pdfMgr.addIntervalRows(table, "Moon", ValueFactory.findSignIntervalsByComponent(this.birthDate, this.birthTime, this.timeZoneOffset, 1, true), labelFont);
        }
        if (settings.showMars) {
            pdfMgr.addIntervalRows(table, "Mars", ValueFactory.findSignIntervalsBySpan(this.birthDate, this.birthTime, this.timeZoneOffset, true), labelFont);
        }
        if (settings.showMercury) {
            pdfMgr.addIntervalRows(table, "Mercury", ValueFactory.findSignIntervalsByMode(this.birthDate, this.birthTime, this.timeZoneOffset, true), labelFont);
        }
        if (settings.showJupiter) {
            pdfMgr.addIntervalRows(table, "Jupitar", ValueFactory.findSignIntervals(this.birthDate, this.birthTime, this.timeZoneOffset, true), labelFont);
        }
        if (settings.showVenus) {
            pdfMgr.addIntervalRows(table, "Venus", ValueFactory.findSignIntervalsByPlanet(this.birthDate, this.birthTime, this.timeZoneOffset, true), labelFont);
        }
        if (settings.showSaturn) {
            pdfMgr.addIntervalRows(table, "Saturn", ValueFactory.findSignIntervalsByNode(this.birthDate, this.birthTime, this.timeZoneOffset, true), labelFont);
        }
        if (settings.showSecondComponentRow) {
            pdfMgr.addIntervalRows(table, "", ValueFactory.findSignIntervalsByComponent(this.birthDate, this.birthTime, this.timeZoneOffset, 2, true), labelFont);
        }
        if (settings.showKethu) {
            pdfMgr.addIntervalRows(table, "Kethu", ValueFactory.findSignIntervalsByComponent(this.birthDate, this.birthTime, this.timeZoneOffset, 3, true), labelFont);
        }
        // The table is added only after every row is in place, so the document receives it as one
        // finished element.
        document.add(table);
        String footer = settings.licencedTo;
        PdfPTable footerTable = new PdfPTable(2);
        footerTable.setWidthPercentage(100.0f);
        // A missing licencedTo becomes an empty string, so the footer's left cell still gets text
        // and the row keeps its layout.
        if (footer == null) {
            footer = "";
        }
        PdfPCell footerLeft = new PdfPCell(new Phrase(footer, new Font(1, 9.5f, 0, pdfMgr.footerColor)));
        footerLeft.setBorder(0);
        // The right footer cell uses linkColor when useLinkColor is set and otherwise falls back
        // to the grey text colour.
        PdfPCell footerRight = new PdfPCell(new Phrase("www.astro.example", new Font(1, 9.5f, 4, pdfMgr.useLinkColor ? pdfMgr.linkColor : grey)));
        footerRight.setBorder(0);
        footerRight.setHorizontalAlignment(2);
        footerTable.addCell(footerLeft);
        footerTable.addCell(footerRight);
        footerTable.setSpacingBefore(10.0f);
        document.add(footerTable);
        // Closing the document finishes writing the PDF. Metadata and page events set earlier take
        // effect through this open-to-close cycle.
        document.close();
        } catch (Exception e) {
            // A failed export leaves no open file and no partial PDF.
            pdfOut.close();
            outputFile.delete();
            // Rethrowing after cleanup passes the same exception that stopped the export on to the
            // caller.
            throw e;
        }
    }
}
