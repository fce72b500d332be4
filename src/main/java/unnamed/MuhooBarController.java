package unnamed;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Kind 1: the day-detail dialog of the Muhoortham screen. Pads its top bar by the top system-bar
 * inset and its scroll view by the side and bottom insets.
 */
public final class MuhooBarController implements OnApplyWindowInsetsListener {
    public final View bar;
    public final View scroll;
    public final byte kind;

    public MuhooBarController(View bar, View scroll, byte kind) {
        this.bar = bar;
        this.scroll = scroll;
        this.kind = kind;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
        bar.setPadding(bar.getPaddingLeft(), insets.top, bar.getPaddingRight(), bar.getPaddingBottom());
        scroll.setPadding(insets.left, scroll.getPaddingTop(), insets.right, insets.bottom);
        return windowInsets;
    }
}
