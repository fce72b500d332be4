/*
 * Fixes one palette of PDF colours in the constructor, in colour or in greys and black according
 * to useColor, and builds the report's cells, section headings, fonts, rules and chart images from
 * it. The cell builders all read the same final fields, so one helper gives one consistent look
 * for a whole report; the static font and drawing helpers take their colour as an argument
 * instead. Chart bitmaps go through tintBitmap before toImage turns them into PNG images, so
 * black-and-white reports also get grey charts. Several methods do nothing but forward to another
 * method under a second name.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

import com.lowagie.text.BadElementException;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.Image;
import com.lowagie.text.Phrase;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;

import harmony.java.awt.Color;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Colours and cell styles of the PDF reports, in colour or in black and white.
 */
public final class PdfChartHelper {
    /**
     * titleAccent and useLinkColor are both set from useColor, so all three always hold the same
     * value.
     */
    public final boolean useColor;
    public final boolean titleAccent;
    public final boolean useLinkColor;
    public final Color textColor;
    public final Color titleColor;
    public final Color headerColor;
    public final Color headerBackground;
    public final Color noteColor;
    public final Color ruleColor;
    public final Color accentBarColor;
    public final Color mutedColor;
    public final Color primaryColor;
    public final Color accentColor;
    public final Color bodyColor;
    public final Color smallTextColor;
    public final Color highlightColor;
    public final Color footerColor;
    public final Color linkColor;
    public final Color stripeColor;
    // highlight colour of the drawn charts (an Android colour) and their text scale
    public final int chartColor;
    /**
     * The constructor always sets chartTextScale to 1.0f.
     */
    public final float chartTextScale;

    public PdfChartHelper(boolean useColor) {
        this.useColor = useColor;
        this.titleAccent = useColor;
        this.useLinkColor = useColor;
        // Text, muted, rule and stripe colours are the same in both modes; only the colours
        // assigned in the branch below depend on useColor.
        textColor = new Color(33, 33, 33);
        bodyColor = textColor;
        mutedColor = new Color(110, 110, 110);
        noteColor = mutedColor;
        smallTextColor = mutedColor;
        footerColor = mutedColor;
        ruleColor = new Color(200, 200, 200);
        stripeColor = new Color(245, 245, 245);
        // In colour the title, header and primary colours share one deep shade. In black and white
        // they are black, and linkColor falls back to textColor, so links read as body text.
        if (useColor) {
            titleColor = new Color(128, 0, 64);
            headerColor = new Color(128, 0, 64);
            primaryColor = new Color(128, 0, 64);
            accentColor = new Color(230, 120, 20);
            accentBarColor = accentColor;
            headerBackground = new Color(252, 240, 228);
            highlightColor = new Color(255, 244, 200);
            linkColor = new Color(25, 90, 180);
            // chartColor is an Android int colour rather than a PDF Color, because it is used when
            // charts are drawn on Android bitmaps, not in the PDF.
            chartColor = android.graphics.Color.rgb(255, 140, 0);
        } else {
            titleColor = new Color(0, 0, 0);
            headerColor = new Color(0, 0, 0);
            primaryColor = new Color(0, 0, 0);
            accentColor = new Color(64, 64, 64);
            accentBarColor = accentColor;
            headerBackground = new Color(232, 232, 232);
            highlightColor = new Color(220, 220, 220);
            linkColor = textColor;
            chartColor = android.graphics.Color.BLACK;
        }
        chartTextScale = 1.0f;
    }

    /** In black and white the bitmap is turned grey; in colour it is returned as it is. */
    public final Bitmap tintBitmap(Bitmap bitmap) {
        // A null bitmap returns null. In colour mode the same instance comes back, not a copy.
        if (useColor || bitmap == null)
            return bitmap;
        // The grey copy is a new ARGB_8888 bitmap of the same size, so the source bitmap is left
        // untouched.
        Bitmap grey = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        ColorMatrix matrix = new ColorMatrix();
        // Saturation 0 maps each pixel to a grey of its luminance and keeps its alpha.
        matrix.setSaturation(0);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(grey).drawBitmap(bitmap, 0, 0, paint);
        return grey;
    }

    public final Bitmap prepareBitmap(Bitmap bitmap) {
        return tintBitmap(bitmap);
    }

    /**
     * PNG is lossless and ignores the quality argument. Greyscale output depends on the caller
     * passing the bitmap through tintBitmap first.
     */
    public final Image toImage(Bitmap bitmap) throws BadElementException, IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return Image.getInstance(out.toByteArray());
    }

    /** A body cell; even rows are plain, odd rows striped. */
    public final PdfPCell stripedCell(Phrase phrase, int row) {
        // Only odd rows get the stripe: row 0 is plain, row 1 striped, row 2 plain. A negative odd
        // row gives -1 from % and stays plain.
        PdfPCell cell = new PdfPCell(phrase);
        // Only a thin 0.5 bottom border in the rule colour separates rows; the sides stay open.
        cell.setBorder(Rectangle.BOTTOM);
        cell.setBorderColor(ruleColor);
        cell.setBorderWidth(0.5f);
        cell.setPadding(4);
        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        if (row % 2 == 1)
            cell.setBackgroundColor(stripeColor);
        return cell;
    }

    public final PdfPCell bodyCell(Phrase phrase, int row) {
        return stripedCell(phrase, row);
    }

    /**
     * A one-column header; it has the same look as the spanning version below.
     */
    public final PdfPCell headerCell(Phrase phrase) {
        return headerCell(phrase, 1);
    }

    /**
     * A header has a thicker 1.0 bottom bar in the accent colour on headerBackground. colspan lets
     * one header cover several columns.
     */
    public final PdfPCell headerCell(Phrase phrase, int colspan) {
        PdfPCell cell = new PdfPCell(phrase);
        cell.setColspan(colspan);
        cell.setBorder(Rectangle.BOTTOM);
        cell.setBorderColor(accentBarColor);
        cell.setBorderWidth(1.0f);
        cell.setBackgroundColor(headerBackground);
        cell.setPadding(4);
        return cell;
    }

    /**
     * Same as a header cell, but with 6 points of padding above and below instead of 4.
     */
    public final PdfPCell titleCell(Phrase phrase, int colspan) {
        PdfPCell cell = headerCell(phrase, colspan);
        cell.setPaddingTop(6);
        cell.setPaddingBottom(6);
        return cell;
    }

    /**
     * Has no border, only the header background, so it reads as a shaded label box aligned as
     * asked.
     */
    public final PdfPCell alignedCell(Phrase phrase, int alignment) {
        PdfPCell cell = new PdfPCell(phrase);
        cell.setBorder(Rectangle.NO_BORDER);
        cell.setBackgroundColor(headerBackground);
        cell.setHorizontalAlignment(alignment);
        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        cell.setPadding(6);
        return cell;
    }

    /** A full-width heading with an accent bar on its left. */
    public final PdfPTable sectionHeading(Phrase phrase) {
        PdfPCell cell = new PdfPCell(phrase);
        // Variable borders must be on for the left-side width and colour set below to apply on
        // their own.
        cell.setUseVariableBorders(true);
        cell.setBorder(Rectangle.LEFT);
        cell.setBorderWidthLeft(4);
        cell.setBorderColorLeft(accentBarColor);
        cell.setBackgroundColor(headerBackground);
        cell.setPaddingLeft(8);
        cell.setPaddingTop(4);
        cell.setPaddingBottom(6);
        // The cell is wrapped in a one-column table at 100% width so the bar and background span
        // the page. setKeepTogether keeps the heading from being split across a page break.
        PdfPTable table = new PdfPTable(1);
        table.setWidthPercentage(100);
        table.addCell(cell);
        table.setSpacingBefore(12);
        table.setSpacingAfter(6);
        table.setKeepTogether(true);
        return table;
    }

    /** The same text in bold, in the title colour. */
    public final Phrase emphasize(Phrase phrase) {
        // withColor builds a new Font, so the original phrase and its font are left unchanged.
        return new Phrase(phrase.getContent(), withColor(phrase.getFont(), titleColor, true));
    }

    public final Phrase highlight(Phrase phrase) {
        return emphasize(phrase);
    }

    /**
     * The sign changes of one body, rows of {from rasi, time, to rasi}, as table rows of four
     * cells: the body's label (on its first row), from rasi, to rasi and time.
     */
    public final void addIntervalRows(PdfPTable table, String label, String[][] rows, Font font) {
        // Each row needs at least three entries. Columns come out as from, to, time, so index 2 is
        // written before index 1. The stripe follows i and restarts at 0 for each body, so every
        // body's first row is plain. The table must have four columns.
        for (int i = 0; i < rows.length; i++) {
            table.addCell(stripedCell(new Phrase(i == 0 ? label : "", font), i));
            table.addCell(stripedCell(new Phrase(rows[i][0], font), i));
            table.addCell(stripedCell(new Phrase(rows[i][2], font), i));
            table.addCell(stripedCell(new Phrase(rows[i][1], font), i));
        }
    }

    /**
     * setStyle replaces the whole style, so a bold-italic font comes out as bold only or as
     * normal.
     */
    public static Font withColor(Font font, java.awt.Color color, boolean bold) {
        Font f = new Font(font);
        f.setColor(color);
        f.setStyle(bold ? Font.BOLD : Font.NORMAL);
        return f;
    }

    public static Font styleFont(Font font, java.awt.Color color, boolean bold) {
        return withColor(font, color, bold);
    }

    public static Font styledFont(Font font, java.awt.Color color, boolean bold) {
        return withColor(font, color, bold);
    }

    /** A font of the given family at the page-header size. */
    public static Font createFont(int family, java.awt.Color color, boolean bold) {
        // The size is fixed at 8.5 points whatever the family.
        return new Font(family, 8.5f, bold ? Font.BOLD : Font.NORMAL, color);
    }

    /** The phrase in bold in the given colour, its size scaled by scale. */
    public static Phrase decorate(Phrase phrase, java.awt.Color color, float scale) {
        // The new size is the old size times scale, e.g. 12 × 1.5 = 18 points, and the text is
        // always bold.
        Font f = withColor(phrase.getFont(), color, true);
        f.setSize(phrase.getFont().getSize() * scale);
        return new Phrase(phrase.getContent(), f);
    }

    public static void drawRule(PdfContentByte cb, float x1, float x2, float y, java.awt.Color color, float width) {
        // saveState and restoreState keep this stroke colour and line width from carrying over to
        // later drawing on the same content byte.
        cb.saveState();
        cb.setColorStroke(color);
        cb.setLineWidth(width);
        cb.moveTo(x1, y);
        cb.lineTo(x2, y);
        cb.stroke();
        cb.restoreState();
    }

    public static void drawHorizontalLine(PdfContentByte cb, float x1, float x2, float y, java.awt.Color color, float width) {
        drawRule(cb, x1, x2, y, color, width);
    }
}
