/*
 * Draws each page's header and footer when iText ends that page. The builder supplies the margins,
 * the profile's name and licence line, and the colours and image conversion through its renderer.
 * The title page is skipped, and the name is left out on the table page. Both of these are page
 * numbers that the builder sets on this object.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.Image;
import com.lowagie.text.Phrase;
import com.lowagie.text.pdf.ColumnText;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfPageEventHelper;
import com.lowagie.text.pdf.PdfWriter;

import java.io.IOException;

/**
 * The header and footer of the horoscope PDF pages. The header holds the logo, "Horoscope" and
 * the person's name (left out on the name-table page, which starts with the name); the footer
 * holds the licence line and the page number. The title page has neither.
 */
public final class HeaderFooterEvent extends PdfPageEventHelper {
    public final HoroscopePdfBuilder builder;
    public final Context context;
    public final Bitmap logo;
    /**
     * Both fields start at 0, which matches no page, since iText numbers pages from 1; until they
     * are set, every page gets the full header.
     */
    public int titlePageNumber;
    public int tablePageNumber;
    /**
     * The logo is converted once and reused on every page; if the conversion fails, this goes back
     * to null and the next page tries again.
     */
    private Image logoImage;

    public HeaderFooterEvent(HoroscopePdfBuilder builder, Context context, Bitmap logo) {
        this.builder = builder;
        this.context = context;
        this.logo = logo;
    }

    @Override
    public void onEndPage(PdfWriter writer, Document document) {
        int page = writer.getPageNumber();
        if (page == titlePageNumber) {
            return;
        }
        PdfChartHelper colours = builder.renderer;
        PdfContentByte cb = writer.getDirectContent();
        float left = document.left();
        float right = document.right();
        // The header sits 16pt above the top margin line. For example, with a page height of 842
        // and marginTop 72, its baseline is at 786.
        float headerY = document.getPageSize().getHeight() - builder.marginTop + 16;

        float textX = left;
        try {
            if (logoImage == null && logo != null) {
                logoImage = colours.toImage(logo);
                // The logo is fitted into a 16×16pt box at the left edge. The title then starts
                // 22pt in, which leaves a 6pt gap.
                logoImage.scaleToFit(16, 16);
            }
            if (logoImage != null) {
                logoImage.setAbsolutePosition(left, headerY - 4);
                cb.addImage(logoImage);
                textX = left + 22;
            }
        } catch (DocumentException | IOException e) {
            logoImage = null;
        }
        ColumnText.showTextAligned(cb, Element.ALIGN_LEFT,
                new Phrase("Horoscope", new Font(Font.HELVETICA, 11, Font.BOLD, colours.primaryColor)), textX, headerY, 0);
        // The name is right-aligned to the right margin, in the same header line.
        if (page != tablePageNumber && builder.profile.name != null) {
            ColumnText.showTextAligned(cb, Element.ALIGN_RIGHT,
                    new Phrase(builder.profile.name, new Font(Font.HELVETICA, 9.5f, Font.NORMAL, colours.mutedColor)), right, headerY, 0);
        }
        PdfChartHelper.drawRule(cb, left, right, headerY - 8, colours.ruleColor, 0.6f);

        // With marginBottom 60, the footer text baseline is at 36 and its rule at 48.
        float footerY = builder.marginBottom - 24;
        PdfChartHelper.drawRule(cb, left, right, footerY + 12, colours.ruleColor, 0.6f);
        Font footerFont = new Font(Font.HELVETICA, 8.5f, Font.NORMAL, colours.footerColor);
        if (builder.profile.licencedTo != null) {
            ColumnText.showTextAligned(cb, Element.ALIGN_LEFT, new Phrase(builder.profile.licencedTo, footerFont), left, footerY, 0);
        }
        // The page number is iText's running count, so the skipped title page still counts.
        ColumnText.showTextAligned(cb, Element.ALIGN_RIGHT, new Phrase("Page " + page, footerFont), right, footerY, 0);
    }
}
