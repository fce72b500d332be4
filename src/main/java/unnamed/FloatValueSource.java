/*
 * Declares a float source that reports, resets and tests candidate values.
 */
package unnamed;

public interface FloatValueSource {
	float current();
	void reset();
	boolean accepts(float value);
}
