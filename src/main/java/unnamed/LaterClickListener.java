package unnamed;

/** Kind 6: "Later" on the rate prompt closes it; the launch count goes on. */
public final class LaterClickListener extends DialogDismissListener {
    public LaterClickListener(byte kind) {
        super(kind);
    }
}
