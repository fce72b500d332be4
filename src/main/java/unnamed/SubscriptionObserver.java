package unnamed;

import androidx.lifecycle.Observer;

import bramevik.prophet.astrology.english.DrawerBasicActivity;

/**
 * Observes whether one product is owned on the chart screens: 0 premium1, 1 yearly_sub1,
 * 2 monthly_sub. An owned product sets isPremium and is named in subs2, subs3 or subs4.
 */
public final class SubscriptionObserver implements Observer<Boolean> {
    public final DrawerBasicActivity activity;
    public final byte kind;

    public SubscriptionObserver(DrawerBasicActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Boolean owned) {
        if (owned == null || !owned) {
            return;
        }
        DrawerBasicActivity.isPremium = true;
        switch (kind) {
            case 0:
                activity.subs2 = "premium1";
                return;
            case 1:
                activity.subs3 = "yearly_sub1";
                return;
            default:
                activity.subs4 = "monthly_sub";
                return;
        }
    }
}
