/*
 * Pairs a child balancer factory with its config and compares, hashes and prints instances by both
 * fields.
 */
package unnamed;

import java.util.Objects;

/** Graceful switch configuration. */
public final class GracefulSwitchConfig {
  public final BalancerFactory childFactory;
  public final Object childConfig;

  public GracefulSwitchConfig(BalancerFactory childFactory, Object childConfig) {
    this.childFactory = childFactory;
    this.childConfig = childConfig;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof GracefulSwitchConfig)) {
      return false;
    }
    GracefulSwitchConfig that = (GracefulSwitchConfig) o;
    // childFactory must be non-null here, while childConfig may be null because Objects.equals
    // handles it.
    return childFactory.equals(that.childFactory)
        && Objects.equals(childConfig, that.childConfig);
  }

  @Override
  public final int hashCode() {
    return Objects.hash(childFactory, childConfig);
  }

  /** Generate a short String representation in a human readable format. */
  @Override
  public final String toString() {
    // The label printed is GracefulSwitchLoadBalancer.Config, not this class's own name.
    FieldStringBuilder helper = new FieldStringBuilder("GracefulSwitchLoadBalancer.Config");
    helper.addField(childFactory, "childFactory");
    helper.addField(childConfig, "childConfig");
    return helper.toString();
  }
}
