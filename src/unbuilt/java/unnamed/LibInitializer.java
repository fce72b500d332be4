/*
 * Runs ConfigSource.init() once, when the class is first initialized.
 */
package unnamed;

public final class LibInitializer implements Initializable {
    static {
        ConfigSource.init();
    }
}
