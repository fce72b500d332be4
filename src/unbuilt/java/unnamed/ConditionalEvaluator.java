/*
 * Evaluates a message against a ModuleBinding, choosing the branch by the eventType byte fixed at
 * construction.
 */
package unnamed;

public final class ConditionalEvaluator implements Handler2 {
    public final byte eventType;
    public final ModuleBinding binding;

    public ConditionalEvaluator(ModuleBinding binding, byte eventType) {
        this.eventType = eventType;
        this.binding = binding;
    }

    @Override
    public final Object evaluate(Object obj, CodecConfig argumentRegistry) {
        final byte eventType = this.eventType;
        final ConditionalEvaluator event = this;
        // obj must be a MessageHolder; any other type throws ClassCastException here.
        String fid = ((MessageHolder) obj).fid;

        switch (eventType) {
            // Type 0 calls Tracer.mark and returns null when primaryState holds a value, and
            // returns EmptyResult.INSTANCE when it is null.
            case 0:
                if (event.binding.primaryState.getValue() != null) {
                    Tracer.mark();
                    return null;
                }
                return EmptyResult.INSTANCE;
            default:
                // Every other type reads secondaryState and always returns EmptyResult.INSTANCE.
                event.binding.secondaryState.getValue();
                return EmptyResult.INSTANCE;
        }
    }
}
