/*
 * Gives subclasses a fixed describeContents of 0, which they cannot override.
 */
package unnamed;

public abstract class ContentsDescriptorBase implements ContentsDescriber {
    @Override
    public final int describeContents() {
        return 0;
    }
}
