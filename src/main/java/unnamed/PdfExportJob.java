package unnamed;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.util.Log;

import com.lowagie.text.DocumentException;

import java.io.IOException;

import bramevik.prophet.astrology.english.CompatibilityActivity2;
import bramevik.prophet.astrology.english.Ephemeris2;
import bramevik.prophet.astrology.english.HoroscopeActivity2;

/**
 * Writes a report PDF off the UI thread, from the choices of a report form, then lets
 * ActionRunnable2 close the progress dialog and open the file (or share it) on the UI thread.
 * Kind 0: the marriage report (BirthDetails), 2: the ephemeris (ChartSettings), 4: the horoscope
 * (HoroscopeSettings). host is the form's SpinnerDialogPopup, whose spinner is the screen.
 */
public final class PdfExportJob implements Runnable {
    /** Base size of the report's body text, in points. */
    public static final float PDF_FONT_SIZE = 12f;
    public final SpinnerDialogPopup host;
    public final Object subject;
    public final ProgressDialog progressDialog;
    public final byte kind;

    public PdfExportJob(SpinnerDialogPopup host, Object subject, ProgressDialog progressDialog, byte kind) {
        this.host = host;
        this.subject = subject;
        this.progressDialog = progressDialog;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            switch (kind) {
                case 0: {
                    CompatibilityActivity2 match = (CompatibilityActivity2) host.spinner;
                    // Both births as recalculate saved them in the form's ProphetPref.
                    SharedPreferences births = (SharedPreferences) host.prompt;
                    new MarriageReportWriter((BirthDetails) subject,
                            births.getString("TimeF", ""), births.getString("PlaceF", ""),
                            births.getString("TimeM", ""), births.getString("PlaceM", ""))
                            .writePdf(match.activity, match.rasiChartStyle, PDF_FONT_SIZE, match.papaFlags, match.useRasiChart);
                    match.runOnUiThread(new ActionRunnable2(this, (byte) 6));
                    return;
                }
                case 2: {
                    Ephemeris2 ephemeris = (Ephemeris2) host.spinner;
                    new EphemerisPdfWriter((ChartSettings) subject,
                            VedicCalendar.formatDateTime(ephemeris.calendar.getTime()), String.join(",", ephemeris.placeParts))
                            .writePdf(ephemeris.activity, ephemeris.rasiChartStyle, PDF_FONT_SIZE);
                    ephemeris.runOnUiThread(new ActionRunnable2(this, (byte) 15));
                    return;
                }
                default: {
                    HoroscopeActivity2 horoscope = (HoroscopeActivity2) host.spinner;
                    HoroscopeSettings settings = (HoroscopeSettings) subject;
                    settings.gender = horoscope.getGender();
                    new HoroscopePdfBuilder(settings, VedicCalendar.formatDateTime(horoscope.birthTime.getTime()),
                            settings.details)
                            .createHoroscopePdf(horoscope.activity, horoscope.rasiChartStyle, PDF_FONT_SIZE,
                                    horoscope.chartOptions, horoscope.papaMethodFlag);
                    horoscope.runOnUiThread(new ActionRunnable2(this, (byte) 19));
                }
            }
        } catch (DocumentException | IOException e) {
            // The progress dialog closes and no file is opened; the failure goes to the log.
            Log.e("PdfExportJob", "PDF export failed", e);
            ((android.app.Activity) host.spinner).runOnUiThread(progressDialog::dismiss);
        }
    }
}
