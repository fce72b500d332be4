/*
 * Routes filter text, dialog dismissal and date-picker results to one delegate object, choosing
 * the behaviour by the kind byte given at construction. For dates, kind 12 updates a compatibility
 * birth time, kind 18 a horoscope birth time, and any other kind a start date. The delegate must
 * be of the type its kind expects, or the cast throws ClassCastException.
 */
package unnamed;

import android.app.Dialog;
import android.widget.Toast;

import java.util.Calendar;

import bramevik.prophet.astrology.english.CompatibilityActivity2;
import bramevik.prophet.astrology.english.HoroscopeActivity2;
import bramevik.prophet.astrology.english.RasiTurnActivity2;
import bramevik.prophet.astrology.english.cloud.AstrologerListView;
import bramevik.prophet.astrology.english.cloud.MessageListView;

public class DelegateHolder implements
        QueryTextFilter,
        DateSelectListener
{
    /**
     * Fixed for the holder's life, so each method always takes the same branch for the same
     * holder.
     */
    public final byte kind;
    public Object delegate;

    public DelegateHolder(Object obj, byte b) {
        this.kind = b;
        this.delegate = obj;
    }

    @Override
    public void applyFilter(String charSequence) {
        switch (kind) {
            case 5:
                AstrologerListView astrologerListView = (AstrologerListView) delegate;
                // Kind 5 hands the query to the astrologer adapter's filter; every other kind
                // falls to the message list branch below.
                astrologerListView.adapter.filter.filter(charSequence);
                return;
            default:
                MessageListView messageListView = (MessageListView) delegate;
                messageListView.imageLoader.filter.filter(charSequence);
                return;
        }
    }

    @Override
    public void dismissDialog(Dialog dialog) {
        switch (kind) {
            case 12:
                dialog.dismiss();
                break;
            case 18:
                dialog.dismiss();
                break;
            default:
                dialog.dismiss();
                break;
        }
    }

    @Override
    public void onDateSet(Dialog dialog, Calendar calendar) {
        switch (kind) {
            case 12:
                dialog.dismiss();
                CompatibilityActivity2 compatibilityActivity2 = (CompatibilityActivity2) delegate;
                // Calendar fields 11, 12, 1, 2 and 5 are HOUR_OF_DAY, MINUTE, YEAR, MONTH and
                // DAY_OF_MONTH, so the picked time and date are copied onto the stored birth time
                // before it is recalculated.
                compatibilityActivity2.maleBirth.set(11, calendar.get(11));
                compatibilityActivity2.maleBirth.set(12, calendar.get(12));
                compatibilityActivity2.maleBirth.set(1, calendar.get(1));
                compatibilityActivity2.maleBirth.set(2, calendar.get(2));
                compatibilityActivity2.maleBirth.set(5, calendar.get(5));
                compatibilityActivity2.recalculate();
                return;
            case 18:
                HoroscopeActivity2 horoscopeActivity2 = (HoroscopeActivity2) delegate;
                dialog.dismiss();
                int i = calendar.get(1);
                // checkRegistration runs only when the user is not authorised and the chosen year
                // is not 2023; if it also fails, the subscribe dialog is shown and birthTime stays
                // unchanged.
                if (!HoroscopeActivity2.isAuthorised && i != 2023 && !horoscopeActivity2.checkRegistration()) {
                    horoscopeActivity2.showSubscribeDialog();
                    return;
                }
                horoscopeActivity2.birthTime.set(11, calendar.get(11));
                horoscopeActivity2.birthTime.set(12, calendar.get(12));
                horoscopeActivity2.birthTime.set(1, i);
                horoscopeActivity2.birthTime.set(2, calendar.get(2));
                horoscopeActivity2.birthTime.set(5, calendar.get(5));
                horoscopeActivity2.refreshChart();
                return;
            default:
                dialog.dismiss();
                RasiTurnActivity2 rasiTurnActivity2 = (RasiTurnActivity2) delegate;
                Calendar calendar2 = rasiTurnActivity2.startDate;
                // Only years are compared: with an end year of 2020, a chosen 2021 is refused with
                // a toast, while 2020 itself is accepted whatever its month or day.
                if (rasiTurnActivity2.endDate.get(1) < calendar.get(1)) {
                    Toast.makeText(rasiTurnActivity2.activity, "FROM year should be less than TO year..", 1).show();
                    return;
                }
                // Only year, month and day are copied, so the start date keeps its existing time
                // of day.
                calendar2.set(1, calendar.get(1));
                calendar2.set(2, calendar.get(2));
                calendar2.set(5, calendar.get(5));
                rasiTurnActivity2.refresh();
                return;
        }
    }
}
