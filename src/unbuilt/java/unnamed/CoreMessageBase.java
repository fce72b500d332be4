/*
 * Declares an abstract subclass of px0 with no members of its own.
 */
package unnamed;

public abstract class CoreMessageBase extends px0 {}
