/*
 * Wraps platform AccessibilityAction objects together with an id, an optional argument class and
 * an optional filter, and prebuilds a set of these wrappers when the class loads. Every instance
 * holds a non-null action, because the main constructor creates a new AccessibilityAction from the
 * id and label whenever it is given null. The static block builds the classic actions from their
 * power-of-two ids. It builds the newer ones from platform action objects, and on SDK levels below
 * the one that added an action it falls back to a fresh action made from the android.R.id value.
 * Equality and hashing depend on the wrapped action alone.
 */
package unnamed;

import android.os.Build;
import android.view.accessibility.AccessibilityNodeInfo.AccessibilityAction;

public final class AccessibilityActionCompat {
    /**
     * Only some of the prebuilt instances are kept in these fields; the rest are created in the
     * static block without being stored.
     */
    public static final AccessibilityActionCompat FOCUS_ACTION;
    public static final AccessibilityActionCompat CLEAR_FOCUS_ACTION;
    public static final AccessibilityActionCompat CLICK_ACTION;
    public static final AccessibilityActionCompat SCROLL_ACTION;
    public static final AccessibilityActionCompat SELECT_ACTION;
    public static final AccessibilityActionCompat DRAG_ACTION;
    public static final AccessibilityActionCompat HOVER_ACTION;
    public static final AccessibilityActionCompat SCROLL_TO_POSITION_ACTION;
    public static final AccessibilityActionCompat SCROLL_UP_ACTION;
    public static final AccessibilityActionCompat SCROLL_DOWN_ACTION;
    public static final AccessibilityActionCompat SCROLL_IN_DIRECTION_ACTION;
    /**
     * Always an AccessibilityAction after construction, held as Object; getId and toString cast it
     * back.
     */
    public final Object action;
    /**
     * The id given at construction; toString uses it to look up a name.
     */
    public final int actionId;
    /**
     * Argument class for the action, such as SetTextArguments for id 2097152; null for most
     * entries.
     */
    public final Class viewClass;
    public final ActionFilter filter;

    static {
        // Ids 1 through 2097152 are single bits; these entries pass no label, so each one wraps a
        // new AccessibilityAction with that id and a null label.
        FOCUS_ACTION = new AccessibilityActionCompat(1, (String) null);
        CLEAR_FOCUS_ACTION = new AccessibilityActionCompat(2, (String) null);
        new AccessibilityActionCompat(4, (String) null);
        new AccessibilityActionCompat(8, (String) null);
        CLICK_ACTION = new AccessibilityActionCompat(16, (String) null);
        new AccessibilityActionCompat(32, (String) null);
        new AccessibilityActionCompat(64, (String) null);
        new AccessibilityActionCompat(128, (String) null);
        // Some bit-id entries carry an argument class instead of a label and go through the (int,
        // Class) constructor.
        new AccessibilityActionCompat(256, CoreMessageBase.class);
        new AccessibilityActionCompat(512, CoreMessageBase.class);
        new AccessibilityActionCompat(1024, MoveHtmlElementArguments.class);
        new AccessibilityActionCompat(2048, MoveHtmlElementArguments.class);
        SCROLL_ACTION = new AccessibilityActionCompat(4096, (String) null);
        SELECT_ACTION = new AccessibilityActionCompat(8192, (String) null);
        new AccessibilityActionCompat(16384, (String) null);
        new AccessibilityActionCompat(32768, (String) null);
        new AccessibilityActionCompat(65536, (String) null);
        new AccessibilityActionCompat(131072, SetSelectionArguments.class);
        DRAG_ACTION = new AccessibilityActionCompat(262144, (String) null);
        new AccessibilityActionCompat(524288, (String) null);
        HOVER_ACTION = new AccessibilityActionCompat(1048576, (String) null);
        new AccessibilityActionCompat(2097152, SetTextArguments.class);
        // From here on, the platform's own action constants are reused, each paired with its
        // android.R.id value.
        new AccessibilityActionCompat(AccessibilityAction.ACTION_SHOW_ON_SCREEN, android.R.id.accessibilityActionShowOnScreen, null, null, null);
        SCROLL_TO_POSITION_ACTION = new AccessibilityActionCompat(AccessibilityAction.ACTION_SCROLL_TO_POSITION, android.R.id.accessibilityActionScrollToPosition, null, null, ScrollToPositionArguments.class);
        SCROLL_UP_ACTION = new AccessibilityActionCompat(AccessibilityAction.ACTION_SCROLL_UP, android.R.id.accessibilityActionScrollUp, null, null, null);
        new AccessibilityActionCompat(AccessibilityAction.ACTION_SCROLL_LEFT, android.R.id.accessibilityActionScrollLeft, null, null, null);
        SCROLL_DOWN_ACTION = new AccessibilityActionCompat(AccessibilityAction.ACTION_SCROLL_DOWN, android.R.id.accessibilityActionScrollDown, null, null, null);
        new AccessibilityActionCompat(AccessibilityAction.ACTION_SCROLL_RIGHT, android.R.id.accessibilityActionScrollRight, null, null, null);
        // Read once and shared by all the SDK-gated entries below.
        int sdkInt = Build.VERSION.SDK_INT;
        // On SDK 29 or higher the platform constant is used. Below that the ternary passes null,
        // so on SDK 28, for example, the constructor builds new
        // AccessibilityAction(android.R.id.accessibilityActionPageUp, null).
        new AccessibilityActionCompat((Object) (sdkInt >= 29 ? AccessibilityAction.ACTION_PAGE_UP : null), android.R.id.accessibilityActionPageUp, null, null, null);
        new AccessibilityActionCompat((Object) (sdkInt >= 29 ? AccessibilityAction.ACTION_PAGE_DOWN : null), android.R.id.accessibilityActionPageDown, null, null, null);
        new AccessibilityActionCompat((Object) (sdkInt >= 29 ? AccessibilityAction.ACTION_PAGE_LEFT : null), android.R.id.accessibilityActionPageLeft, null, null, null);
        new AccessibilityActionCompat((Object) (sdkInt >= 29 ? AccessibilityAction.ACTION_PAGE_RIGHT : null), android.R.id.accessibilityActionPageRight, null, null, null);
        new AccessibilityActionCompat(AccessibilityAction.ACTION_CONTEXT_CLICK, android.R.id.accessibilityActionContextClick, null, null, null);
        new AccessibilityActionCompat(AccessibilityAction.ACTION_SET_PROGRESS, android.R.id.accessibilityActionSetProgress, null, null, SetProgressArguments.class);
        new AccessibilityActionCompat((Object) (sdkInt >= 26 ? AccessibilityAction.ACTION_MOVE_WINDOW : null), android.R.id.accessibilityActionMoveWindow, null, null, MoveWindowArguments.class);
        new AccessibilityActionCompat((Object) (sdkInt >= 28 ? AccessibilityAction.ACTION_SHOW_TOOLTIP : null), android.R.id.accessibilityActionShowTooltip, null, null, null);
        new AccessibilityActionCompat((Object) (sdkInt >= 28 ? AccessibilityAction.ACTION_HIDE_TOOLTIP : null), android.R.id.accessibilityActionHideTooltip, null, null, null);
        new AccessibilityActionCompat((Object) (sdkInt >= 30 ? AccessibilityAction.ACTION_PRESS_AND_HOLD : null), android.R.id.accessibilityActionPressAndHold, null, null, null);
        new AccessibilityActionCompat((Object) (sdkInt >= 30 ? AccessibilityAction.ACTION_IME_ENTER : null), android.R.id.accessibilityActionImeEnter, null, null, null);
        new AccessibilityActionCompat((Object) (sdkInt >= 32 ? AccessibilityAction.ACTION_DRAG_START : null), android.R.id.accessibilityActionDragStart, null, null, null);
        new AccessibilityActionCompat((Object) (sdkInt >= 32 ? AccessibilityAction.ACTION_DRAG_DROP : null), android.R.id.accessibilityActionDragDrop, null, null, null);
        new AccessibilityActionCompat((Object) (sdkInt >= 32 ? AccessibilityAction.ACTION_DRAG_CANCEL : null), android.R.id.accessibilityActionDragCancel, null, null, null);
        new AccessibilityActionCompat((Object) (sdkInt >= 33 ? AccessibilityAction.ACTION_SHOW_TEXT_SUGGESTIONS : null), android.R.id.accessibilityActionShowTextSuggestions, null, null, null);
        // Scroll-in-direction comes from TooltipActionProvider.getScrollInDirectionAction() on SDK
        // 34 and above, with the same null fallback on older levels.
        SCROLL_IN_DIRECTION_ACTION = new AccessibilityActionCompat((Object) (sdkInt >= 34 ? TooltipActionProvider.getScrollInDirectionAction() : null), android.R.id.accessibilityActionScrollInDirection, null, null, null);
    }

    /**
     * Reads the id from the wrapped action rather than from actionId.
     */
    public final int getId() {
        return ((AccessibilityAction) this.action).getId();
    }

    /**
     * Two wrappers are equal when their wrapped actions are equal; actionId, viewClass and filter
     * play no part, which keeps equals consistent with hashCode.
     */
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof AccessibilityActionCompat)) {
            return false;
        }
        Object otherAction = ((AccessibilityActionCompat) obj).action;
        Object ownAction = this.action;
        return ownAction == null ? otherAction == null : ownAction.equals(otherAction);
    }

    public final int hashCode() {
        Object ownAction = this.action;
        return ownAction != null ? ownAction.hashCode() : 0;
    }

    /**
     * Names the action with ActionNames.getActionName(actionId). If that yields ACTION_UNKNOWN and
     * the wrapped action has a label, the label is shown instead; otherwise ACTION_UNKNOWN stays.
     */
    public final String toString() {
        String unknownActionName = "ACTION_UNKNOWN";
        StringBuilder stringBuilder = new StringBuilder("AccessibilityActionCompat: ");
        String name = ActionNames.getActionName(this.actionId);
        if (name.equals(unknownActionName)) {
            Object ownAction = this.action;
            if (((AccessibilityAction) ownAction).getLabel() != null) {
                name = ((AccessibilityAction) ownAction).getLabel().toString();
            }
        }
        return stringBuilder.append(name).toString();
    }

    /**
     * Builds an unlabeled action whose arguments use viewClass.
     */
    public AccessibilityActionCompat(int actionId, Class viewClass) {
        this(null, actionId, null, null, viewClass);
    }

    public AccessibilityActionCompat(int actionId, String label) {
        this(null, actionId, label, null, null);
    }

    /**
     * A null action means one is built from actionId and label; a non-null action is kept as
     * given, and label is then ignored.
     */
    public AccessibilityActionCompat(Object action, int actionId, CharSequence label, ActionFilter filter, Class viewClass) {
        this.actionId = actionId;
        this.filter = filter;
        if (action == null) {
            this.action = new AccessibilityAction(this.actionId, label);
        } else {
            this.action = action;
        }
        this.viewClass = viewClass;
    }
}
