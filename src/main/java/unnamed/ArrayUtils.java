package unnamed;

import com.google.android.material.tabs.TabLayout;

/**
 * String building used by the chart code, and the tabs of the chart screens.
 */
public final class ArrayUtils {
    private ArrayUtils() {
    }

    // Appends number and then suffix, and returns all that sb holds.
    public static String appendNumber(int number, String suffix, StringBuilder sb) {
        return sb.append(number).append(suffix).toString();
    }

    // Appends part and then separator, and returns all that sb holds.
    public static String appendPart(StringBuilder sb, String part, String separator) {
        return sb.append(part).append(separator).toString();
    }

    // text with pad before and after it.
    public static String padWith(String pad, String text) {
        return pad + text + pad;
    }

    // Gives tab index of the strip its icon and text.
    public static void setTab(TabLayout tabLayout, int index, int icon, String text) {
        TabLayout.Tab tab = tabLayout.getTabAt(index);
        tab.setIcon(icon);
        tab.setText(text);
    }

    public static void addTab(TabLayout tabLayout, int index, int icon, String text) {
        setTab(tabLayout, index, icon, text);
    }
}
