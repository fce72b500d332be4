package unnamed;

/** The fragment base of the chart pages: FragmentBase, which the table pages (ChartFragment) extend too. */
public class ChartFragmentBase extends FragmentBase {
}
