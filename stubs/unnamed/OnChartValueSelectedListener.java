// Stand-in for the bar-chart library's selection listener: a tapped bar, or a tap on no bar.
package unnamed;

public interface OnChartValueSelectedListener {
    void onValueSelected(Entry entry, Highlight highlight);

    void onNothingSelected();
}
