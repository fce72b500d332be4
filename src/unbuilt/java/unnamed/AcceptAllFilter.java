/*
 * A Filter2 whose accepts method returns true for every item.
 */
package unnamed;

public final class AcceptAllFilter extends Filter2 {
    @Override
    public final boolean accepts(Item item) {
        return true;
    }
}
