/*
 * A concrete AbstractPickerBase subclass with no fields or methods of its own.
 */
package unnamed;

public final class EmptyPicker extends AbstractPickerBase {}
