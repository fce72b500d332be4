package unnamed;

public abstract class ResourceIds {

    // Attribute resource ids.
    public static final int[] ids = {2130969063};
}
