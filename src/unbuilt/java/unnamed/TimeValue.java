/*
 * Holds a seconds and nanos pair as a message whose shared default instance is registered with oa4
 * when the class loads; c answers oa4's numbered requests, and plain getters and setters expose
 * both fields.
 */
package unnamed;

public final class TimeValue extends oa4 {
    private static final TimeValue DEFAULT_INSTANCE;
    private long seconds;
    private int nanos;

    static {
        DEFAULT_INSTANCE = new TimeValue();
        oa4.i(TimeValue.class, TimeValue.DEFAULT_INSTANCE);
    }

    public static TimeValueBuilder newBuilder() {
        return (TimeValueBuilder)TimeValue.DEFAULT_INSTANCE.e();
    }

    public static TimeValue getDefaultInstance() {
        return TimeValue.DEFAULT_INSTANCE;
    }

    @Override
    public final Object c(final int n, final oa4 message) {
        // n is shifted down by one: request 6 returns the default instance, 7 returns oa4.g for
        // this class, and any unlisted number returns null.
        switch (n - 1) {
            default: {
                return null;
            }
            case 5: {
                return TimeValue.DEFAULT_INSTANCE;
            }
            case 3: {
                return new TimeValue();
            }
            case 2: {
                return new nb4(TimeValue.DEFAULT_INSTANCE, "", new Object[] { "", "" });
            }
            case 4: {
                return new TimeValueBuilder(TimeValue.DEFAULT_INSTANCE);
            }
            case 6: {
                return oa4.g(TimeValue.class);
            }
        }
    }

    public final long getSeconds() {
        return this.seconds;
    }

    public final int getNanos() {
        return this.nanos;
    }

    /**
     * Both setters write the field directly with no range check.
     */
    public final void setSeconds(final long seconds) {
        this.seconds = seconds;
    }

    public final void setNanos(final int nanos) {
        this.nanos = nanos;
    }
}
