package unnamed;

import java.util.function.Consumer;

/** Hands a typed name to the screen: kind 0 the first person's, 1 the second's, 2 the only one's. */
public final class NameChangeConsumer implements Consumer<String> {
    public final ChartFragment fragment;
    public final byte kind;

    public NameChangeConsumer(ChartFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void accept(String name) {
        switch (kind) {
            case 0:
                fragment.inputs.onNameChanged(1, name);
                return;
            case 1:
                fragment.inputs.onNameChanged(2, name);
                return;
            default:
                fragment.inputs.setName(name);
        }
    }
}
