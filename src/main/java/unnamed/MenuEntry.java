package unnamed;

/** One row of the main menu: shown or hidden, its two texts and its icon number (1-based). */
public final class MenuEntry {
    public final boolean visible;
    public final String title;
    public final String subtitle;
    public final int iconNumber;

    public MenuEntry(boolean visible, String title, String subtitle, int iconNumber) {
        this.visible = visible;
        this.title = title;
        this.subtitle = subtitle;
        this.iconNumber = iconNumber;
    }
}
