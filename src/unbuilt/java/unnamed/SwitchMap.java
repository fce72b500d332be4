/*
 * Builds a fixed lookup table, sized by ArrayUtils.ordinals(9), that maps index positions to case
 * numbers 1 to 9.
 */
package unnamed;

public abstract class SwitchMap {
    public static final int[] switchMap;

    static {
        // Indices 0 to 8 are all assigned, so the array needs at least nine slots. For example,
        // index 6 maps to 3 and index 2 to 4; any further slots stay 0.
        switchMap = new int[ArrayUtils.ordinals(9).length];

        try {
            switchMap[0] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            switchMap[1] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            switchMap[6] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            switchMap[2] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            switchMap[3] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            switchMap[4] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            switchMap[5] = 7;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            switchMap[7] = 8;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            switchMap[8] = 9;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
