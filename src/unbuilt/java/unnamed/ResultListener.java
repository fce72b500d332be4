/*
 * Callback that hands its stored payload to result.a and picks the method by kind: 0 calls a with
 * a ut, 1 calls i with a d70, and any other kind calls c with an o70. The payload must have the
 * type that its kind expects, or the cast throws ClassCastException when the result arrives.
 */
package unnamed;

public final class ResultListener implements ResultListener2 {
    public final byte kind;
    public final Object payload;

    public ResultListener(Object payload, byte kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void a(ob2 result) {
        byte kind = this.kind;
        Object payload = this.payload;
        switch (kind) {
            case 0:
                result.a.a((ut) payload);
                return;
            case 1:
                result.a.i((d70) payload);
                return;
            default:
                result.a.c((o70) payload);
        }
    }
}
