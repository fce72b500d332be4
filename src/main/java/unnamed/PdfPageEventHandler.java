/*
 * Draws a header and footer on every page of a PDF written with the lowagie PDF library, and fills
 * in a total page count once the document closes. onOpenDocument must run first: it creates the
 * small footer template and the base font that onEndPage and onCloseDocument both use. Each
 * onEndPage places that one shared template right after its page label, and onCloseDocument writes
 * the final count into it, so every page shows the same total.
 */
package unnamed;

import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.Image;
import com.lowagie.text.Phrase;
import com.lowagie.text.pdf.BaseFont;
import com.lowagie.text.pdf.ColumnText;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfPageEventHelper;
import com.lowagie.text.pdf.PdfTemplate;
import com.lowagie.text.pdf.PdfWriter;

import harmony.java.awt.Color;

public final class PdfPageEventHandler extends PdfPageEventHelper {
    public final PdfChartHelper owner;
    public final Image image;
    public final String text;
    public PdfTemplate footerTemplate;
    public BaseFont baseFont;

    public PdfPageEventHandler(PdfChartHelper owner, Image logo, String text) {
        this.owner = owner;
        this.image = logo;
        this.text = text;

    }

    @Override
    public void onCloseDocument(PdfWriter writer, Document document) {
        // At close the writer's page number is one past the last page, so subtracting one gives
        // the total; e.g. after 5 pages it reads 6 and 5 is shown.
        footerTemplate.setColorFill(owner.mutedColor);
        footerTemplate.beginText();
        footerTemplate.setFontAndSize(baseFont, 8.5f);
        footerTemplate.setTextMatrix(0, 0);
        footerTemplate.showText(String.valueOf(writer.getPageNumber() - 1));
        footerTemplate.endText();
    }

    @Override
    public void onOpenDocument(PdfWriter writer, Document document) {
        footerTemplate = writer.getDirectContent().createTemplate(30, 12);
        baseFont = new Font(Font.HELVETICA, 8.5f).getCalculatedBaseFont(false);
    }

    @Override
    public void onEndPage(PdfWriter writer, Document document) {
        Image logo = image;
        PdfChartHelper o = owner;
        Color rule = o.ruleColor;
        Color gray = o.mutedColor;

        PdfContentByte cb = writer.getDirectContent();
        float x = document.left(), right = document.right();
        float pH = document.getPageSize().getHeight();
        // On an 842-point-high page the header top is 814, the logo and titles sit at 794 and the
        // header rule at 788.
        float headerTop = pH - 28;   // 预留页眉高度
        float contentY = headerTop - 20;

        // Logo（左上）
        try {
            logo.setAbsolutePosition(x, contentY);
            cb.addImage(logo);
        } catch (DocumentException e) {
            // If adding the logo fails, the error goes to Tracer.rethrow and the rest of this
            // page's header and footer is skipped.
            Tracer.rethrow(e);
            return;
        }

        // 页眉标题（左）与副标题（右）
        Color pri = o.primaryColor;
        Font hFont = new Font(Font.HELVETICA, 11, Font.BOLD, pri);
        Phrase left = new Phrase("Example Studio", hFont);
        ColumnText.showTextAligned(cb, Element.ALIGN_LEFT, left,
                x + 26, contentY + 6, 0);

        Font subFont = new Font(Font.HELVETICA, 9.5f, Font.NORMAL, gray);
        Phrase right1 = new Phrase(text, subFont);
        ColumnText.showTextAligned(cb, Element.ALIGN_RIGHT, right1, right,
                contentY + 6, 0);

        // 分割线（灰线 + 主色短段）
        float ruleY = contentY - 6;
        // 灰线全长
        PdfChartHelper.drawHorizontalLine(cb, x, right, ruleY, rule, 0.6f);
        // 主色短段
        PdfChartHelper.drawHorizontalLine(cb, x, x + 62, ruleY, o.accentColor, 1.6f);

        // 页脚：分割线 + 右侧页码
        String footerText = "Page " + writer.getPageNumber() + "";
        float textWidth = (float) baseFont.getWidthPoint(footerText, 8.5f);
        // xB is the right margin less the width of "000", leaving room for a total of up to three
        // digits; the label is drawn so it ends at xB, and the template starts there.
        float xB = right - baseFont.getWidthPoint("000", 8.5f);
        float yB = 48, ruleLen = right;
        PdfChartHelper.drawHorizontalLine(cb, x, ruleLen, yB, rule, 0.6f);

        // 页码文字
        cb.saveState(); // 保存状态
        cb.setColorFill(gray);
        cb.beginText();
        cb.setFontAndSize(baseFont, 8.5f);
        cb.setTextMatrix(xB - textWidth, 36);
        cb.showText(footerText);
        cb.endText();
        cb.restoreState(); // 恢复状态
        // 通过 PdfTemplate 嵌入总页数
        // 嵌入模板
        cb.addTemplate(footerTemplate, xB, 36);
    }

}
