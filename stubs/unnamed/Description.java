// Stand-in for the bar-chart library's chart description (e, drawn at the bottom right).
package unnamed;

public class Description extends ComponentBase {
    public String e = "";
}
