package unnamed;

import android.app.ProgressDialog;

import com.lowagie.text.DocumentException;

import java.io.IOException;

import bramevik.prophet.astrology.english.RasiTurnActivity2;

/**
 * Writes the Rasi Turn PDF of the screen's range, place and settings off the UI thread, then
 * hands itself to ActionRunnable2 (its default branch), which closes the progress dialog and
 * opens or shares files/PDF/fileName.pdf.
 */
public final class RasiTurnExport implements Runnable {
    public final Object progressDialog;
    public final Object activity;
    public final Object fileName;

    public RasiTurnExport(Object progressDialog, Object activity, Object fileName) {
        this.progressDialog = progressDialog;
        this.activity = activity;
        this.fileName = fileName;
    }

    @Override
    public final void run() {
        RasiTurnActivity2 rasiTurn = (RasiTurnActivity2) this.activity;
        RasiTurnPdfExporter exporter = new RasiTurnPdfExporter();
        exporter.birthDate = rasiTurn.startDate;
        exporter.birthTime = rasiTurn.endDate;
        exporter.latitude = rasiTurn.latitude;
        exporter.longitude = rasiTurn.longitude;
        exporter.timeZoneOffset = rasiTurn.timeZone;
        exporter.settings = rasiTurn.placeSettings;
        try {
            exporter.exportPdf(rasiTurn.activity, (String) this.fileName, PdfExportJob.PDF_FONT_SIZE);
            rasiTurn.runOnUiThread(new ActionRunnable2(this, (byte) 29));
        } catch (DocumentException | IOException e) {
            // As for the other reports: the progress dialog closes and no file is opened.
            Tracer.logError(e);
            rasiTurn.runOnUiThread(((ProgressDialog) this.progressDialog)::dismiss);
        }
    }
}
