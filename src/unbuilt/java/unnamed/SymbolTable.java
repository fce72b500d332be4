/*
 * Keeps a two-way lookup between SymbolKey values and names in two static Hashtables, filled by
 * register calls in the static initializer.
 */
package unnamed;

import java.util.Hashtable;

public abstract class SymbolTable {
	public static final Hashtable keyByName = new Hashtable();
	public static final Hashtable nameByKey = new Hashtable();
	static
	{
   	 register(Symbols.E,"");
   	 register(Symbols.C,"");
   	 register(Symbols.m,"");
   	 register(Symbols.s,"");
   	 register(Symbols.k,"");
   	 register(Symbols.A,"");
   	 register(Symbols.z,"");
   	 register(Symbols.G,"");
   	 register(Symbols.y,"");
   	 register(Symbols.F,"");
	}
	/**
	 * A repeated name replaces its earlier key in keyByName, while nameByKey keeps one entry per
	 * key. Hashtable rejects null, so a null key or name throws.
	 */
	public static void register(SymbolKey key, String name) {
    	keyByName.put(name, key);
    	nameByKey.put(key, name);
	}
}
