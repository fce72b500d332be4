package unnamed;

/** The subscription dialog as made anew after the main menu is restored. */
public final class RateDialog extends RateDialogFragment {
}
