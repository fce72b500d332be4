/*
 * Contract for creating an RpcStream from a method, headers, options and tracers.
 */
package unnamed;

public interface TransportFactory extends InstrumentedObject {
    RpcStream create(RpcMethod method, RpcHeaders headers, RpcOptions options, RpcStreamTracer[] tracers);
}
