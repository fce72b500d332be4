/*
 * Mutable holder for an index, a scale factor and a start and end position.
 */
package unnamed;

public final class Measurement {
    public int index;
    public double scale;
    public int start;
    public int end;
}
