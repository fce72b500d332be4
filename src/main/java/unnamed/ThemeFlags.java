package unnamed;

/** The theme flag the chart pages read; 0 is the app's only theme. */
public final class ThemeFlags {
    public static int value;
}
