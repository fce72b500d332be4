/*
 * Derives every font of the marriage report from one base font and size. It picks female/male and
 * status colours by the helper's mode and builds striped rows, header, total and note cells
 * through PdfChartHelper. Names come from BirthDetails. Dasa text comes from a table that dasaRows
 * turns into {lord, period, current} triples, and addDasaRow then draws two cells for each person
 * from each triple.
 */
package unnamed;

import com.lowagie.text.Chunk;
import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Font;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Phrase;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;

import harmony.java.awt.Color;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.regex.Pattern;

/**
 * Fonts, colours and rows of the marriage report, built from one table font and the form's
 * choices.
 */
public final class PdfTableBuilder {
    /** A numbered row label such as "10.Vedhe Match": group 1 the number, group 2 the text. */
    public static final Pattern NUMBERED_ROW = Pattern.compile("^(\\d+)\\s*\\.\\s*(.*)$", Pattern.DOTALL);

    public final PdfChartHelper helper;
    public final BirthDetails details;
    public final String title = "Marriage Compatibility Report";
    public final String footerText;
    /**
     * This holds the family number of the base font, not a file.
     */
    public final int fontFile;
    public final Font boldFont;
    public final Font bodyFont;
    public final Font labelFont;
    public final Font nameFont;
    public final Font valueFont;
    public final Font indexFont;
    public final Color femaleColor;
    public final Color maleColor;

    public PdfTableBuilder(PdfChartHelper helper, Font font, float size, BirthDetails details) {
        this.helper = helper;
        this.details = details;
        this.fontFile = font.getFamily();
        this.footerText = title;
        // bodyFont is a copy at the requested size, so the caller's font keeps its own size. The
        // other fonts are further copies made by withColor.
        bodyFont = new Font(font);
        bodyFont.setSize(size);
        boldFont = PdfChartHelper.withColor(bodyFont, helper.textColor, true);
        labelFont = PdfChartHelper.withColor(bodyFont, helper.mutedColor, false);
        valueFont = PdfChartHelper.withColor(bodyFont, helper.textColor, false);
        nameFont = PdfChartHelper.withColor(bodyFont, helper.titleColor, true);
        // With size 12, names are 13 points, index text 11 and headings (headingFont) 14.
        nameFont.setSize(size + 1);
        indexFont = PdfChartHelper.withColor(bodyFont, helper.mutedColor, false);
        indexFont.setSize(size - 1);
        // In black and white the two persons get a dark and a lighter grey, so their columns still
        // differ.
        if (helper.useColor) {
            femaleColor = new Color(194, 24, 91);
            maleColor = new Color(25, 118, 210);
        } else {
            femaleColor = new Color(64, 64, 64);
            maleColor = new Color(128, 128, 128);
        }
    }

    public final Font headingFont() {
        Font f = PdfChartHelper.withColor(bodyFont, helper.titleColor, true);
        f.setSize(bodyFont.getSize() + 2);
        return f;
    }

    /** "Female & Male", and with withDate the day the report is made. */
    public final Phrase summaryPhrase(Font font, boolean withDate) {
        // Names are trimmed. The date uses the device's default locale and today, so the text
        // changes from day to day.
        String text = details.fmName.trim() + " & " + details.mlName.trim();
        if (withDate)
            text += ", " + new SimpleDateFormat("dd MMM yyyy").format(new Date());
        return new Phrase(text, font);
    }

    /** A header cell underlined in the given colour. */
    public final PdfPCell colorHeaderCell(Phrase phrase, Color color, int colspan) {
        // The header's accent bar is replaced by the given colour and widened from 1 to 2.
        PdfPCell cell = helper.headerCell(phrase, colspan);
        cell.setBorderColor(color);
        cell.setBorderWidth(2.0f);
        return cell;
    }

    /**
     * All cells share one row number and so one stripe state. The caller passes as many phrases as
     * the table has columns so that the row fills up.
     */
    public final void addRow(PdfPTable table, int row, Phrase... cells) {
        for (Phrase cell : cells)
            table.addCell(helper.stripedCell(cell, row));
    }

    /**
     * A top border in the text colour separates the total from the rows above it.
     */
    public final PdfPCell totalCell(Phrase phrase, int colspan) {
        PdfPCell cell = new PdfPCell(phrase);
        cell.setColspan(colspan);
        cell.setBorder(Rectangle.TOP);
        cell.setBorderColor(helper.textColor);
        cell.setBorderWidth(1.0f);
        cell.setBackgroundColor(helper.headerBackground);
        cell.setPadding(4);
        return cell;
    }

    /** 0 poor, 1 average, 2 good. */
    public final Color statusColor(int status) {
        // Any status other than 0 or 1 gets the good colour. In greys, poor is dark grey, average
        // a lighter grey and good black.
        if (!helper.useColor)
            return status == 0 ? new Color(64, 64, 64) : status == 1 ? new Color(96, 96, 96) : new Color(0, 0, 0);
        return status == 0 ? new Color(220, 53, 53) : status == 1 ? new Color(230, 120, 20) : new Color(46, 140, 60);
    }

    public final Color statusBackground(int status) {
        // In black and white, poor and average share one background and only good is lighter.
        if (!helper.useColor)
            return status == 2 ? new Color(245, 245, 245) : new Color(232, 232, 232);
        return status == 0 ? new Color(253, 236, 236) : status == 1 ? new Color(254, 243, 226) : new Color(233, 246, 235);
    }

    public final void addNote(Document document, String text) throws DocumentException {
        // Notes use a fixed Helvetica at 9.5 points in the note colour, not bodyFont.
        Paragraph p = new Paragraph(new Chunk(text, new Font(Font.HELVETICA, 9.5f, Font.NORMAL, helper.noteColor)));
        p.setSpacingAfter(2);
        document.add(p);
    }

    /**
     * One person's two cells of a dasa row: the lord and its period. A null row gives two empty
     * cells; the period running today is highlighted.
     */
    public final void addDasaRow(PdfPTable table, String[] row, Color color, int rowNo) {
        // Two blank cells keep the columns aligned when one person has fewer dasa rows than the
        // other.
        if (row == null) {
            table.addCell(helper.stripedCell(new Phrase(" ", bodyFont), rowNo));
            table.addCell(helper.stripedCell(new Phrase(" ", bodyFont), rowNo));
            return;
        }
        PdfPCell name = helper.stripedCell(new Phrase(row[0], PdfChartHelper.withColor(bodyFont, color, true)), rowNo);
        PdfPCell period = helper.stripedCell(new Phrase(row[1], bodyFont), rowNo);
        // Any non-null third entry marks the current period, and its highlight replaces the stripe
        // background on both cells.
        if (row[2] != null) {
            name.setBackgroundColor(helper.highlightColor);
            period.setBackgroundColor(helper.highlightColor);
        }
        table.addCell(name);
        table.addCell(period);
    }

    /**
     * Column col of the dasa table from row 1 on, each cell "lord.start...end" split into
     * {lord, "start...end", current}. A blank cell marks the next period as the current one.
     */
    public static ArrayList<String[]> dasaRows(String[][] table, int col) {
        ArrayList<String[]> rows = new ArrayList<>();
        boolean current = false;
        // Row 0 is skipped as a header. Null cells are skipped without clearing current, and a
        // blank cell sets it for the next non-blank one. For example, rows {hdr}, {"Sun.x...y"},
        // {" "}, {"Moon.y...z"} give Sun not current and Moon current.
        for (int r = 1; r < table.length; r++) {
            String cell = table[r][col];
            if (cell == null)
                continue;
            if (cell.trim().isEmpty()) {
                current = true;
                continue;
            }
            // Only the first dot splits, so the dots inside "start...end" stay in the period. A
            // cell with no dot becomes the lord with an empty period.
            int dot = cell.indexOf('.');
            String lord = dot < 0 ? cell : cell.substring(0, dot);
            String period = dot < 0 ? "" : cell.substring(dot + 1);
            rows.add(new String[]{lord.trim(), period.trim(), current ? "1" : null});
            current = false;
        }
        return rows;
    }
}
