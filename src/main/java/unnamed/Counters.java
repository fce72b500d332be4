/*
 * Holds a fixed ten-slot int array beside a separate count.
 */
package unnamed;

public final class Counters {
    public final int[] values = new int[10];

    public int count;

}
