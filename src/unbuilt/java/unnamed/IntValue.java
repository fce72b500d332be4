/*
 * Message type with one int value; its default instance is registered with oa4 when the class
 * loads.
 */
package unnamed;

public final class IntValue extends oa4 {
    private int bitField0;
    private int value;

    public IntValue() {
        this.value = 0;
    }

    @Override
    public final Object dispatchMethod(int method, oa4 arg) {
        // Cases are offset by one: method 3 gives an nb4 built on the default instance, 4 a new
        // instance, 5 a LazyMessageFactory, 6 the default instance, 7 the forClass result;
        // anything else gives null.
        switch (method - 1) {
            case 2:
                Object[] objects = {"", ""};
                return new nb4(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new IntValue();
            case 4:
                return new LazyMessageFactory(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return forClass(IntValue.class);
            default:
                return null;
        }
    }

    private static final IntValue DEFAULT_INSTANCE = new IntValue();

    static {
        oa4.registerDefault(IntValue.class, DEFAULT_INSTANCE);
    }
}
