/*
 * Wraps a ScoringRule as a channel-backed flow, whose evaluate runs against either a
 * ChannelCollector or the caller's handler. withContext makes a new instance with the same rule
 * but new options, capacity and overflow policy. Every collect path returns COROUTINE_SUSPENDED
 * unchanged and any other result as EmptyResult.UNIT.
 */
package unnamed;

public final class FlowTransform extends ChannelFlowBase {
    public final ScoringRule flow;
    public FlowTransform(ScoringRule scoringRule, CodecOptions codecOptions, int n, OverflowPolicy overflowPolicy) {
        super(codecOptions, n, overflowPolicy);
        this.flow = scoringRule;
    }

    @Override
    public final Object collectFlow(ProducerChannel producerChannel, CodecConfig codecConfig) {
        ChannelCollector channelCollector = new ChannelCollector(producerChannel);
        Object object = this.flow.evaluate(channelCollector, codecConfig);
        return object == CoroutineMarker.COROUTINE_SUSPENDED ? object : EmptyResult.UNIT;
    }

    @Override
    public final ChannelFlowBase withContext(CodecOptions codecOptions, int n, OverflowPolicy overflowPolicy) {
        return new FlowTransform(this.flow, codecOptions, n, overflowPolicy);
    }

    @Override
    public final Object collectWithContext(Handler2 handler2, CodecConfig codecConfig) {
        // The shortcuts are tried only when capacity equals -3; any other capacity goes straight
        // to the base class's collection.
        if (this.capacity == -3) {
            CodecOptions collectContext = codecConfig.getContext();
            ContextFold contextFold = new ContextFold((byte) 4);
            CodecOptions flowContext = this.context;
            CodecOptions codecOptions;
            // The fold result decides between a plain plus and ContextMerger.merge for combining
            // the collector's and the flow's contexts.
            if (!(Boolean) flowContext.fold(Boolean.FALSE, contextFold)) {
                codecOptions = collectContext.plus(flowContext);
            } else {
                codecOptions = ContextMerger.merge(collectContext, flowContext, false);
            }
            // If combining changes nothing, the rule runs directly on the caller's handler with no
            // context switch.
            if (ByteTag.areEqual(codecOptions, collectContext)) {
                Object object = this.flow.evaluate(handler2, codecConfig);
                return object == CoroutineMarker.COROUTINE_SUSPENDED ? object : EmptyResult.UNIT;
            }
            // When only the ContextKey.KEY entries match, the block runs undispatched in the
            // combined context. A handler that is not already a ChannelCollector is wrapped so it
            // keeps the caller's context.
            if (ByteTag.areEqual(codecOptions.get(ContextKey.KEY), collectContext.get(ContextKey.KEY))) {
                CodecOptions callerContext = codecConfig.getContext();
                Handler2 collector = !(handler2 instanceof ChannelCollector) ? new ContextPreservingHandler(handler2, callerContext) : handler2;
                ChannelFlowCollect block = new ChannelFlowCollect(this, null,(byte)2);
                Object object = FlowUtils.withUndispatched(codecOptions, collector, TabUtils.threadContextElements(codecOptions), block, codecConfig);
                return object == CoroutineMarker.COROUTINE_SUSPENDED ? object : EmptyResult.UNIT;
            }
        }
        Object object = super.collectWithContext(handler2, codecConfig);
        return object == CoroutineMarker.COROUTINE_SUSPENDED ? object : EmptyResult.UNIT;
    }

    @Override
    public final String toString() {
        return this.flow + " -> " + super.toString();
    }
}
