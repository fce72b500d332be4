// Stand-in for the bar-chart library's y axis (left or right).
package unnamed;

public class YAxis extends ComponentBase {
}
