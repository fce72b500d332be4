/*
 * Builder that hands its delegate configuration to AbstractBuilderBase and adds nothing more.
 */
package unnamed;

public final class DelegatingBuilder extends AbstractBuilderBase {
  public DelegatingBuilder(BuilderConfig delegate) {
    super(delegate);
  }
}
