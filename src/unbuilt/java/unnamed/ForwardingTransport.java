/*
 * Wraps a transport stream and passes each other stream method straight to it unchanged.
 * writeHeaders is the exception: it first records a started call and its start time in the outer
 * tracer's stats. It then hands the delegate a holder that bundles this wrapper with the original
 * argument. Counting therefore happens once per writeHeaders call, before the delegate sees the
 * headers.
 */
package unnamed;

public final class ForwardingTransport implements TransportStream {
    public ForwardingTransport(TracingTransport tracingTransport, TransportStream transport) { delegate = transport; outer = tracingTransport; }

    @Override
    public final void setHandler(StreamHandler handler) { delegate.setHandler(handler); }

    @Override
    public final void request(int i) { delegate.request(i); }

    @Override
    public final void setSettings(StreamSettings settings) { delegate.setSettings(settings); }

    @Override
    public final void windowUpdate(int i) { delegate.windowUpdate(i); }

    @Override
    public final void setStatus(StreamStatus status) { delegate.setStatus(status); }

    @Override
    public final void writeHeaders(Serializable2 serializable2)
    {
        // The counter and timestamp are updated before delegating, so a call is counted even if
        // the delegate's writeHeaders throws.
        CallStats stats = outer.tracer;
        ((Counter)stats.callsStarted).increment();
        ((TimeMark)stats.lastCallStarted).markNow();
        // The delegate receives a holder tagged 13 that pairs this wrapper with the argument, not
        // the bare argument.
        TypedHolder typedHolder = new TypedHolder((byte)13, this, serializable2, false);
        delegate.writeHeaders(typedHolder);
    }

    @Override
    public final void flush() { delegate.flush(); }

    @Override
    public final boolean isReady() { return delegate.isReady(); }

    @Override
    public final void setListener(KeyValueBuffer ooh) { delegate.setListener(ooh); }

    @Override
    public final void setFlowControl(FlowController flowcontrol) { delegate.setFlowControl(flowcontrol); }

    @Override
    public final void sendTrailers(Trailers trailers) { delegate.sendTrailers(trailers); }

    @Override
    public final void start() { delegate.start(); }

    @Override
    public final void stop() { delegate.stop(); }

    @Override
    public final void drain() { delegate.drain(); }

    /**
     * Describes only the delegate, not the outer tracer.
     */
    @Override
    public final String toString() { DescriptionBuilder helper = StringHelpers.describe(this); helper.add(delegate, "delegate"); return helper.toString(); }

    public final TransportStream delegate;
    public final TracingTransport outer;
}
