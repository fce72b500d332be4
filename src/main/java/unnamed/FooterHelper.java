/*
 * Draws a running header and a "Page N of M" footer on every page of a PDF as it is written, in
 * one of two layouts picked by kind. Kind 0 is built from a PdfTableBuilder and an Image used as
 * given; kind 1 is built from an EphemerisPdfWriter and a Bitmap. onOpenDocument must run first,
 * because it creates the shared page-number template and the base font that onEndPage relies on.
 * onEndPage writes "Page N of " on each page and places the still-empty template after it.
 * onCloseDocument then writes the total into that one template, so every page shows the final
 * count.
 */
package unnamed;

import android.graphics.Bitmap;

import com.lowagie.text.BadElementException;
import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Font;
import com.lowagie.text.Image;
import com.lowagie.text.Phrase;
import com.lowagie.text.pdf.BaseFont;
import com.lowagie.text.pdf.ColumnText;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfPageEventHelper;
import com.lowagie.text.pdf.PdfTemplate;
import com.lowagie.text.pdf.PdfWriter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public final class FooterHelper extends PdfPageEventHelper {
    /**
     * Chooses the branch in each event method: the Bitmap constructor sets 1 and the Image
     * constructor sets 0; any value other than 0 takes the default branch.
     */
    public final byte kind;
    public BaseFont baseFont;
    public final Image logo;
    /**
     * Cast to PdfTableBuilder when kind is 0 and to EphemerisPdfWriter otherwise; each constructor
     * stores the matching type, so the casts hold.
     */
    public final Object source;
    /**
     * A 30 by 12 point template that is created on open, placed on every page, and filled with the
     * total page count only on close.
     */
    public PdfTemplate pageNumberTemplate;

    /**
     * The Bitmap is encoded as PNG bytes for Image.getInstance (PNG ignores the quality argument),
     * then scaled to fit a 22-point square with its aspect ratio kept.
     */
    public FooterHelper(EphemerisPdfWriter ephemerisPdfWriter, Bitmap bitmap) throws BadElementException, IOException {
        super();
        this.kind = (byte) 1;
        this.source = ephemerisPdfWriter;
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
        Image instance = Image.getInstance(byteArrayOutputStream.toByteArray());
        this.logo = instance;
        instance.scaleToFit(22.0f, 22.0f);
    }

    @Override // com.lowagie.text.pdf.PdfPageEventHelper, com.lowagie.text.pdf.PdfPageEvent
    public final void onOpenDocument(PdfWriter pdfWriter, Document document) {
        // Both branches create the same template size and differ only in where the font comes
        // from; the font must match the size used later for the page-number text.
        switch (this.kind) {
            case 0:
                this.pageNumberTemplate = pdfWriter.getDirectContent().createTemplate(30.0f, 12.0f);
                this.baseFont = new Font(1, 8.5f).getCalculatedBaseFont(false);
                return;
            default:
                this.pageNumberTemplate = pdfWriter.getDirectContent().createTemplate(30.0f, 12.0f);
                this.baseFont = ((EphemerisPdfWriter) this.source).smallFont.getCalculatedBaseFont(false);
                return;
        }
    }

    @Override // com.lowagie.text.pdf.PdfPageEventHelper, com.lowagie.text.pdf.PdfPageEvent
    public final void onCloseDocument(PdfWriter pdfWriter, Document document) {
        // Writes the total into the template at its origin, using the same font size as the page's
        // label (8.5 for kind 0, 9 for kind 1), so the digits line up with "Page N of ".
        switch (this.kind) {
            case 0:
                this.pageNumberTemplate.setColorFill(((PdfTableBuilder) this.source).helper.textColor);
                this.pageNumberTemplate.beginText();
                this.pageNumberTemplate.setFontAndSize(this.baseFont, 8.5f);
                this.pageNumberTemplate.setTextMatrix(0.0f, 0.0f);
                // At close the writer's counter stands one past the last page, so one is
                // subtracted; for example, a counter of 6 prints 5.
                this.pageNumberTemplate.showText(String.valueOf(pdfWriter.getPageNumber() - 1));
                this.pageNumberTemplate.endText();
                return;
            default:
                this.pageNumberTemplate.setColorFill(((EphemerisPdfWriter) this.source).styler.textColor);
                this.pageNumberTemplate.beginText();
                this.pageNumberTemplate.setFontAndSize(this.baseFont, 9.0f);
                this.pageNumberTemplate.setTextMatrix(0.0f, 0.0f);
                this.pageNumberTemplate.showText(String.valueOf(pdfWriter.getPageNumber() - 1));
                this.pageNumberTemplate.endText();
                return;
        }
    }

    @Override // com.lowagie.text.pdf.PdfPageEventHelper, com.lowagie.text.pdf.PdfPageEvent
    public final void onEndPage(PdfWriter pdfWriter, Document document) {
        switch (this.kind) {
            case 0:
                PdfTableBuilder pdfTableBuilder = (PdfTableBuilder) this.source;
                PdfContentByte directContent = pdfWriter.getDirectContent();
                float left = document.left();
                float right = document.right();
                // The header baseline sits 28 points below the top edge; the logo, title and rules
                // are all placed at offsets below this value.
                float height = document.getPageSize().getHeight() - 28.0f;
                try {
                    this.logo.setAbsolutePosition(left, height - 20.0f);
                    directContent.addImage(this.logo);
                    PdfChartHelper pdfChartHelper = pdfTableBuilder.helper;
                    PdfChartHelper pdfChartHelper2 = pdfTableBuilder.helper;
                    // The title is left-aligned just right of the 22-point logo, and the footer
                    // text on the next call is right-aligned to the right margin on the same line.
                    ColumnText.showTextAligned(directContent, 0, pdfTableBuilder.summaryPhrase(new Font(1, 11.0f, 1, pdfChartHelper.headerColor), false), left + 26.0f, height - 14.0f, 0.0f);
                    String str = pdfTableBuilder.footerText;
                    ColumnText.showTextAligned(directContent, 2, new Phrase(str, PdfChartHelper.createFont(pdfTableBuilder.fontFile, pdfChartHelper2.textColor, false)), right, height - 14.0f, 0.0f);
                    PdfChartHelper.drawRule(directContent, left, right, height - 26.0f, pdfChartHelper2.ruleColor, 0.6f);
                    // A thick 62-point accent bar is drawn over the start of the thin full-width
                    // rule, at the same height.
                    PdfChartHelper.drawRule(directContent, left, 62.0f + left, height - 26.0f, pdfChartHelper2.accentBarColor, 1.6f);
                    String str2 = "Page " + pdfWriter.getPageNumber() + " of ";
                    // Room for three digits in the current font is reserved at the right margin.
                    // The label ends where the template begins: if "000" measures 13 points and
                    // the right margin is 550, the template goes at 537 and the label's width is
                    // subtracted from 537.
                    float widthPoint = right - this.baseFont.getWidthPoint("000", 8.5f);
                    PdfChartHelper.drawRule(directContent, left, right, 48.0f, pdfChartHelper2.ruleColor, 0.6f);
                    // The fill color is set inside a saved state, so it does not carry over to
                    // later drawing on the page.
                    directContent.saveState();
                    directContent.setColorFill(pdfChartHelper2.textColor);
                    directContent.beginText();
                    directContent.setFontAndSize(this.baseFont, 8.5f);
                    directContent.setTextMatrix(widthPoint - this.baseFont.getWidthPoint(str2, 8.5f), 36.0f);
                    directContent.showText(str2);
                    directContent.endText();
                    directContent.restoreState();
                    directContent.addTemplate(this.pageNumberTemplate, widthPoint, 36.0f);
                    return;
                } catch (DocumentException e) {
                    Tracer.logError(e);
                    return;
                }
            default:
                EphemerisPdfWriter ephemerisPdfWriter = (EphemerisPdfWriter) this.source;
                ChartSettings chartSettings = ephemerisPdfWriter.settings;
                PdfChartHelper pdfChartHelper3 = ephemerisPdfWriter.styler;
                PdfContentByte directContent2 = pdfWriter.getDirectContent();
                float left2 = document.left();
                float right2 = document.right();
                float height2 = document.getPageSize().getHeight() - 30.0f;
                try {
                    this.logo.setAbsolutePosition(left2, height2 - 22.0f);
                    directContent2.addImage(this.logo);
                    // The title is the formatted date and time plus the first comma-separated part
                    // of the location; for "Pune, India" that part is "Pune".
                    ColumnText.showTextAligned(directContent2, 0, new Phrase(VedicCalendar.formatDateTime(ephemerisPdfWriter.calendar.getTime()) + ", " + ephemerisPdfWriter.locationData.split(",")[0], new Font(1, 11.0f, 1, pdfChartHelper3.headerColor)), left2 + 30.0f, height2 - 16.0f, 0.0f);
                    PdfChartHelper.drawRule(directContent2, left2, right2, height2 - 28.0f, pdfChartHelper3.ruleColor, 0.6f);
                    PdfChartHelper.drawRule(directContent2, left2, 62.0f + left2, height2 - 28.0f, pdfChartHelper3.accentBarColor, 1.6f);
                    PdfChartHelper.drawRule(directContent2, left2, right2, 52.0f, pdfChartHelper3.ruleColor, 0.6f);
                    String str3 = "";
                    // The licence text is used only when it is present and not blank; otherwise
                    // the footer starts with an empty phrase.
                    if (chartSettings.licencedTo != null && !chartSettings.licencedTo.trim().isEmpty()) {
                        str3 = ArrayUtils.appendPart(new StringBuilder(), chartSettings.licencedTo, "  ");
                    }
                    ColumnText.showTextAligned(directContent2, 0, new Phrase(str3, ephemerisPdfWriter.smallFont), left2, 40.0f, 0.0f);
                    // The second phrase starts right after the licence text, measured with the
                    // base font at 9 points; when that text is empty its width is 0, so the phrase
                    // starts at the left margin.
                    ColumnText.showTextAligned(directContent2, 0, new Phrase("www.chartmaker.example", ephemerisPdfWriter.accentFont), this.baseFont.getWidthPoint(str3, 9.0f) + left2, 40.0f, 0.0f);
                    String str4 = "Page " + pdfWriter.getPageNumber() + " of ";
                    float widthPoint2 = right2 - this.baseFont.getWidthPoint("000", 9.0f);
                    directContent2.saveState();
                    directContent2.setColorFill(pdfChartHelper3.textColor);
                    directContent2.beginText();
                    directContent2.setFontAndSize(this.baseFont, 9.0f);
                    directContent2.setTextMatrix(widthPoint2 - this.baseFont.getWidthPoint(str4, 9.0f), 40.0f);
                    directContent2.showText(str4);
                    directContent2.endText();
                    directContent2.restoreState();
                    directContent2.addTemplate(this.pageNumberTemplate, widthPoint2, 40.0f);
                    return;
                } catch (DocumentException e2) {
                    Tracer.logError(e2);
                    return;
                }
        }
    }

    /**
     * The image is used without scaling; onOpenDocument still has to run before any page ends.
     */
    public FooterHelper(PdfTableBuilder pdfTableBuilder, Image image) {
        super();
        this.kind = (byte) 0;
        this.source = pdfTableBuilder;
        this.logo = image;
    }
}
