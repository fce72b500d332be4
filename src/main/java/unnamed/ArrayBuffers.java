/*
 * Holds four append-only lists, one each for boolean, float, int and String values, where every
 * value is paired with an int key at the same index of a parallel array. Each append writes at
 * index count and then increments it.
 */
package unnamed;

import java.util.Arrays;

public final class ArrayBuffers {

	/**
	 * Count of filled slots; entries from this index up are unused.
	 */
	public int booleanCount;
	public int[] booleanKeys;
	public boolean[] booleanValues;

	public int floatCount;
	public int[] floatKeys;
	public float[] floatValues;

	public int intCount;
	public int[] intKeys;
	public int[] intValues;

	public int stringCount;
	public int[] stringKeys;
	public String[] stringValues;

	public void appendBoolean(int key, boolean value) {
		// When full, both arrays of the pair double together, e.g. length 4 to 8, keeping keys and
		// values aligned; the arrays must be allocated before the first append.
		if (booleanCount >= booleanKeys.length) {
			booleanKeys = Arrays.copyOf(booleanKeys, booleanKeys.length * 2);
			booleanValues = Arrays.copyOf(booleanValues, booleanValues.length * 2);
		}
		booleanKeys[booleanCount] = key;
		booleanValues[booleanCount++] = value;
	}

	public void appendFloat(int key, float value) {
		if (floatCount >= floatKeys.length) {
			floatKeys = Arrays.copyOf(floatKeys, floatKeys.length * 2);
			floatValues = Arrays.copyOf(floatValues, floatValues.length * 2);
		}
		floatKeys[floatCount] = key;
		floatValues[floatCount++] = value;
	}

	public void appendInt(int key, int value) {
		if (intCount >= intKeys.length) {
			intKeys = Arrays.copyOf(intKeys, intKeys.length * 2);
			intValues = Arrays.copyOf(intValues, intValues.length * 2);
		}
		intKeys[intCount] = key;
		intValues[intCount++] = value;
	}

	public void appendString(int key, String value) {
		if (stringCount >= stringKeys.length) {
			stringKeys = Arrays.copyOf(stringKeys, stringKeys.length * 2);
			stringValues = Arrays.copyOf(stringValues, stringValues.length * 2);
		}
		stringKeys[stringCount] = key;
		stringValues[stringCount++] = value;
	}
}
