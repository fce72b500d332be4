// Stand-in for the bar-chart library's value formatter: the text of an axis label or bar value.
package unnamed;

public interface ValueFormatter {
    String getFormattedValue(float value);
}
