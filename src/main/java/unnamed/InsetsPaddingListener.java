package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

// Listener applies window insets to padding and layout margins
public final class InsetsPaddingListener implements OnApplyWindowInsetsListener {
    public final View topView;
    public final int topOffset;
    public final View bottomView;
    public final View contentView;
    public final int contentTopOffset;

    public InsetsPaddingListener(View topView, int topOffset, View bottomView, View contentView, int contentTopOffset) {
        this.topView = topView;
        this.topOffset = topOffset;
        this.bottomView = bottomView;
        this.contentView = contentView;
        this.contentTopOffset = contentTopOffset;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        int typeMask = 519;
        Insets insets = windowInsets.getInsets(typeMask);
        View top = this.topView;
        top.setPadding(top.getPaddingLeft(), insets.top + this.topOffset, top.getPaddingRight(), top.getPaddingBottom());
        View bottom = this.bottomView;
        // Apply left, right and bottom insets as padding, with no top padding
        bottom.setPadding(insets.left, 0, insets.right, insets.bottom);
        View content = this.contentView;
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) content.getLayoutParams();
        // Adjust top margin according to window inset plus offset
        layoutParams.topMargin = this.contentTopOffset + insets.top;
        // Also adjust start margin by adding current end margin value to left inset
        layoutParams.setMarginStart(insets.left + layoutParams.getMarginEnd());
        content.setLayoutParams(layoutParams);
        return WindowInsetsCompat.CONSUMED;
    }
}
