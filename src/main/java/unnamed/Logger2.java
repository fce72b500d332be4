package unnamed;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/** Kind 23: pads the view by the system bars' insets. */
public final class Logger2 implements OnApplyWindowInsetsListener {
    public final byte kind;

    /** Refuses a state the caller cannot go on from (not signed in, a used write batch). */
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    public Logger2(byte kind) {
        this.kind = kind;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        return insets;
    }
}
