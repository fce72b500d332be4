/*
 * Routes clicks by the mode byte set at construction, casting target to the type each mode
 * expects. Mode 1 clears the delegate's edit text, mode 4 forwards to ContentPad.onButtonClick,
 * and mode 6 dismisses a BaseDialogFragment with both flags false. Any mode not listed falls to
 * the default branch, which toggles password visibility, so its target must be a
 * PasswordToggleDelegate.
 */
package unnamed;

// Library-only roles of the merged ClickHandler, moved unchanged out of
// src/main/java/unnamed/ClickHandler.java (not built). The app keeps modes 0, 2, 3 and 5.

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import com.google.android.material.chip.Chip;

import java.util.ArrayList;

import bramevik.prophet.astrology.english.CompatibilityActivity2;
import bramevik.prophet.astrology.english.DrawerBasicActivity;
import bramevik.prophet.astrology.english.HoroscopeActivity2;
import bramevik.prophet.astrology.english.R;
import bramevik.prophet.astrology.english.cloud.Astrologer;
import bramevik.prophet.astrology.english.cloud.AstrologerEdit;
import bramevik.prophet.astrology.english.cloud.AstrologerListView;
import bramevik.prophet.astrology.english.cloud.CustomerListView;

public final class ClickHandler implements View.OnClickListener
{
	public final byte mode;
	public final Object target;

	private void dispatchClick(View view)
	{
		switch (mode)
		{
			case 1:
				ClearTextIconDelegate delegate = (ClearTextIconDelegate) target;
				EditText editText2 = delegate.editText;
				if (editText2 != null)
				{
					Editable text = editText2.getText();
					// If the clicked view holds focus, focus is handed back to the edit text
					// before the text is cleared.
					if (view.hasFocus())
						delegate.editText.requestFocus();
					// getText can be null; otherwise the Editable is cleared in place rather than
					// replaced.
					if (text != null)
						text.clear();
					// Refreshed after clearing so the clear icon reflects the now-empty field.
					delegate.refreshClearIcon();
				}
				break;
			case 4:
				((ContentPad) target).onButtonClick();
				break;
			case 6:
				((BaseDialogFragment) target).dismissInternal(false, false);
				break;
			case 7:
				((TargetFragment) target).requireOwner();
				throw null;
			default:
				passwordToggle();
		}
	}


	private void passwordToggle()
	{
		PasswordToggleDelegate secondaryPad = (PasswordToggleDelegate) target;
		EditText password = secondaryPad.passwordField;
		if (password != null)
		{
			boolean showPassword = false;
			// The caret position is saved because swapping the transformation method can move it;
			// -1 means no selection and skips the restore below.
			int end = password.getSelectionEnd();


			// Text currently masked by PasswordTransformationMethod is shown plain; any other
			// state is masked.
			if (secondaryPad.passwordField != null)
				if (secondaryPad.passwordField.getTransformationMethod() instanceof PasswordTransformationMethod)
					showPassword = true;

			if (showPassword)
				secondaryPad.passwordField.setTransformationMethod(null);
			else
				secondaryPad.passwordField.setTransformationMethod(PasswordTransformationMethod.getInstance());

			if (end >= 0)
				secondaryPad.passwordField.setSelection(end);

			// Refreshed last so the icon matches the new masking state.
			secondaryPad.refreshToggleIcon();
		}
	}
}
