package unnamed;

import android.view.View;
import android.view.ViewGroup;

import bramevik.prophet.astrology.english.cloud.GoogleSignInActivity;

// Listener applies window insets to padding and layout margins
public final class InsetsPaddingListener implements eu1 {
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
    public final e53 p(View view, e53 windowInsets) {
        int requestCode = GoogleSignInActivity.RC_SIGN_IN;
        int typeMask = 519;
        g41 insets = windowInsets.a.f(typeMask);
        View top = this.topView;
        top.setPadding(top.getPaddingLeft(), insets.b + this.topOffset, top.getPaddingRight(), top.getPaddingBottom());
        View bottom = this.bottomView;
        // Apply left, right and bottom insets as padding, with no top padding
        bottom.setPadding(insets.a, 0, insets.c, insets.d);
        View content = this.contentView;
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) content.getLayoutParams();
        // Adjust top margin according to window inset plus offset
        layoutParams.topMargin = this.contentTopOffset + insets.b;
        // Also adjust start margin by adding current end margin value to left inset
        layoutParams.setMarginStart(insets.a + layoutParams.getMarginEnd());
        content.setLayoutParams(layoutParams);
        return e53.b;
    }
}
