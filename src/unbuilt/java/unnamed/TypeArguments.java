/*
 * Immutable, serializable list of type descriptors usable as a lookup key: its hash is computed
 * once from the types, equality compares the type arrays, and toString renders them inside angle
 * brackets. Names are only checked for matching length and are not kept.
 */
package unnamed;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Iterator;

public final class TypeArguments
        implements Serializable {
	/**
	 * Reuseable constant for referring to context in which no type argument
	 * bindings exist (ones where there are no type parameters to resolve).
	 */
	public final static TypeArguments EMPTY = new TypeArguments(new String[0], new TypeDescriptor[0]);

	public final TypeDescriptor[] types;

	public final int hashValue;

	public TypeArguments(String[] names, TypeDescriptor[] types) {
		this.types = types;
		if (names.length != types.length) {
			// If fail returns, throw null raises a NullPointerException, so a mismatched instance
			// never leaves the constructor.
			ErrorReporter.fail(pk2.appendAndBuild(types.length, ")", new StringBuilder().append("Mismatching names (").append(names.length).append("), types (")));
			throw null;
		}
		hashValue = Arrays.hashCode(types);
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) return true;
		Iterator iterator = IteratorHolder.INSTANCE;
		if (o == null || o.getClass() != getClass()) {
			return false;
		}
		TypeArguments other = (TypeArguments) o;

		// Different cached hashes mean different arrays, so this rejects unequal pairs before the
		// element-wise compare.
		if (hashValue != other.hashValue) {
			return false;
		}
		return Arrays.equals(types, other.types);
	}

	@Override
	public int hashCode() {
		return hashValue;
	}

	@Override
	public String toString() {
		if (types.length == 0) {
			return "<>";
		}
		StringBuilder sb = new StringBuilder();
		sb.append('<');

		TypeDescriptor[] types = this.types;

		// A null entry prints as "?", so a null followed by a type whose signature is S gives
		// "<?,S>".
		for (int i = 0, len = types.length; i < len; ++i) {
			if (i > 0) sb.append(',');
			TypeDescriptor t = types[i];
			if (t == null) sb.append("?");
			else {
				StringBuilder signature = new StringBuilder(40);
				t.appendSignature(signature);
				sb.append(signature.toString());
			}
		}
		sb.append('>');
		return sb.toString();
	}
}
