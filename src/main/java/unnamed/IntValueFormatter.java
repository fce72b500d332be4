package unnamed;

/** The value of a bar segment as a whole number: 20.0 gives "20". */
public final class IntValueFormatter implements ValueFormatter {
    @Override
    public final String getFormattedValue(float value) {
        return String.valueOf((int) value);
    }
}
