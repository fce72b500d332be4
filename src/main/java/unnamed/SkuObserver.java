package unnamed;

import androidx.lifecycle.Observer;

import bramevik.prophet.astrology.english.MainMenu;

/**
 * Observes whether one product is owned: 0 premium1, 1 yearly_sub1, 2 monthly_sub. An owned
 * product makes the user a subscriber and is named in the title, message or subtitle.
 */
public final class SkuObserver implements Observer<Boolean> {
    public final MainMenu activity;
    public final byte kind;

    public SkuObserver(MainMenu activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Boolean owned) {
        if (owned == null || !owned) {
            return;
        }
        MainMenu.isSubscribed = true;
        switch (kind) {
            case 0:
                activity.title = "premium1";
                return;
            case 1:
                activity.message = "yearly_sub1";
                return;
            default:
                activity.subtitle = "monthly_sub";
                return;
        }
    }
}
