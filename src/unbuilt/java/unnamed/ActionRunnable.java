package unnamed;

/**
 * Runnable that passes its stored argument to its target's handle method when run.
 */
public final class ActionRunnable implements Runnable {
    public final ActionArgument argument;
    public final ActionTarget target;
    public final byte kind;

    public ActionRunnable(ActionTarget target, ActionArgument argument, byte kind) {
        this.kind=kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        byte kind=this.kind;
        ActionArgument argument=this.argument;
        ActionTarget target=this.target;
        // Both branches make the same call, so the outcome does not depend on kind.
        switch (kind) {
            case 0:
                target.handle(argument);
                break;
            default:
                target.handle(argument);
        }
    }
}
