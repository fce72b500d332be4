package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

/**
 * The dialog-fragment base of the app's pages and dialogs: DialogFragment with the members the
 * subclasses use under their own names.
 */
public class FragmentBase extends DialogFragment {
    /** The fragment's arguments, as last set. */
    public Bundle arguments;

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        arguments = args;
    }

    public final Context k() {
        return getContext();
    }

    public final Resources o() {
        return getResources();
    }

    public final Context S() {
        return requireContext();
    }

    /** The dialog's theme (setStyle with the normal style). */
    public final void setTheme(int theme) {
        setStyle(STYLE_NORMAL, theme);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateView(inflater, container);
    }
}
