package unnamed;

public final class BoundedScope {
    public Position lowest;
    public Stage chain;

    // Runs the chain while holding the lower of the current and the frame's position,
    // then takes the frame's position.
    public final void run(final Request request, final Frame frame) {
        final Position candidate = frame.position();
        this.lowest = (((candidate.compareTo(this.lowest) < 0) ? candidate : this.lowest));
        this.chain.run(request, frame);
        this.lowest = candidate;
    }
}
