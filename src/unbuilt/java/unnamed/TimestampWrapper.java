/*
 * Builder whose constructor only passes its message to MessageBuilderBase.
 */
package unnamed;

public final class TimestampWrapper extends MessageBuilderBase {
  public TimestampWrapper(GeneratedBase builder) {
    super(builder);
  }
}
