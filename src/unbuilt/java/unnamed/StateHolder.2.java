/*
 * Declares resetting, reading and updating of an int-array drawable state.
 */
package unnamed;

public interface StateHolder {
    public void reset();
    public int[] getState();
    public boolean onStateChange(int[] drawableState);
}
