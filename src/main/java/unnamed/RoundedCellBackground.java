/*
 * Paints a PDF table cell's background as a filled rounded rectangle in a fixed color whenever the
 * cell is laid out.
 */
package unnamed;

import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPCellEvent;

import harmony.java.awt.Color;

public final class RoundedCellBackground implements PdfPCellEvent {
    public final Color backgroundColor;

    public RoundedCellBackground(Color backgroundColor) {
         super();
        this.backgroundColor = backgroundColor;
    }

    @Override
    public final void cellLayout(PdfPCell cell, Rectangle position, PdfContentByte[] canvases) {
      // Canvas 1 is the table's background layer; a radius of half the height rounds the ends
      // fully, so a cell 20 points high gets radius 10.
      PdfContentByte pcb = canvases[1];
        pcb.saveState();
        pcb.setColorFill(backgroundColor);
        pcb.roundRectangle(position.getLeft(), position.getBottom(), position.getWidth(), position.getHeight(), position.getHeight() / 2.0f);
        pcb.fill();
        pcb.restoreState();
    }
}
