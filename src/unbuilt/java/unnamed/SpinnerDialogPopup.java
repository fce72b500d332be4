/*
 * Lets a spinner show its choices as a modal list dialog. show builds a SpinnerAlertDialog from
 * the adapter, the prompt and the current selection, and keeps it in dialog. A tap arrives in
 * onClick, which selects the row, fires the spinner's item click and dismisses. dismiss clears
 * dialog, so isShowing turns false and the next show builds a fresh dialog. The offset and
 * background setters only log.
 */
package unnamed;

// Library-only role (mode 0, the spinner's dialog popup) of SpinnerDialogPopup, moved unchanged out
// of src/main/java/unnamed/SpinnerDialogPopup.java (not built). The app keeps modes 1, 2 and 3.

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.Toast;

import com.google.android.material.chip.Chip;

import bramevik.prophet.astrology.english.CompatibilityActivity2;
import bramevik.prophet.astrology.english.DrawerBasicActivity;
import bramevik.prophet.astrology.english.Ephemeris2;
import bramevik.prophet.astrology.english.HoroscopeActivity2;
import bramevik.prophet.astrology.english.R;

public final class SpinnerDialogPopup implements SpinnerPopup, DialogInterface.OnClickListener {
   public final byte mode;
   public Object adapter;
   public KeyEvent.Callback dialog;
   public Object prompt;
   public final KeyEvent.Callback spinner;

   /**
    * This constructor fixes mode at 0, so onClick always takes its single branch. adapter and
    * prompt stay null until setAdapter and setPrompt are called.
    */
   public SpinnerDialogPopup(AppSpinner spinner) {
      this.mode = 0;
      this.spinner = spinner;
   }

   @Override
   public boolean isShowing() {
      // Null before the first show and after dismiss, so in both cases this reports false.
      Dialog dialog = (Dialog)this.dialog;
      return dialog != null ? dialog.isShowing() : false;
   }

   @Override
   public int getHorizontalOffset() {
      return 0;
   }

   @Override
   public Drawable getBackground() {
      return null;
   }

   @Override
   public void dismiss() {
      // Clearing the field after dismissing makes a second call do nothing.
      SpinnerAlertDialog dialog = (SpinnerAlertDialog)this.dialog;
      if (dialog != null) {
         dialog.dismiss();
         this.dialog = null;
      }
   }

   @Override
   public void setPrompt(CharSequence prompt) {
      this.prompt = prompt;
   }

   @Override
   public void setBackground(Drawable background) {
      // Logs and ignores the value; getBackground keeps returning null.
      Log.e("AppCompatSpinner", "Cannot set popup background for MODE_DIALOG, ignoring");
   }

   @Override
   public void setVerticalOffset(int offset) {
      Log.e("AppCompatSpinner", "Cannot set vertical offset for MODE_DIALOG, ignoring");
   }

   @Override
   public void setHorizontalOriginalOffset(int offset) {
      Log.e("AppCompatSpinner", "Cannot set horizontal (original) offset for MODE_DIALOG, ignoring");
   }

   @Override
   public void setHorizontalOffset(int horizontalOffset) {
      Log.e("AppCompatSpinner", "Cannot set horizontal offset for MODE_DIALOG, ignoring");
   }

   @Override
   public void show(int textDirection, int textAlignment) {
      AppSpinner spinner = (AppSpinner) this.spinner;
      // Without an adapter there is nothing to list, so no dialog is built and dialog keeps its
      // previous value.
      if ((SpinnerListAdapter) this.adapter == null) {
         return;
      }

      DialogBuilder builder = new DialogBuilder(spinner.getPopupContext());
      DialogListener listener = builder.params;
      // A null prompt leaves the builder's title unset.
      if ((CharSequence) this.prompt != null) {
         listener.title = (CharSequence) this.prompt;
      }

      SpinnerListAdapter listAdapter = (SpinnerListAdapter) this.adapter;
      int selectedItemPosition = spinner.getSelectedItemPosition();
      listener.adapter = listAdapter;
      listener.onClickListener = this;
      // The current selection becomes checkedItem and this object the click listener, so a tap
      // comes back to onClick with the row index as which.
      listener.checkedItem = selectedItemPosition;
      listener.checked = true;
      SpinnerAlertDialog alertDialog = builder.create();
      this.dialog = alertDialog;
      // Direction and alignment go on the list view after create and before show.
      View listView = alertDialog.controller.listView;
      listView.setTextDirection(textDirection);
      listView.setTextAlignment(textAlignment);
      ((SpinnerAlertDialog) this.dialog).show();
   }

   @Override
   public int getWidth() {
      return 0;
   }

   @Override
   public CharSequence getPrompt() {
      return (CharSequence)this.prompt;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      byte mode = this.mode;
      switch (mode) {
         case 0 :
            AppSpinner spinner = (AppSpinner) this.spinner;
            // setSelection runs first, so the spinner already holds the new row when the
            // item-click listener is called. No view is passed.
            spinner.setSelection(which);
            if (spinner.getOnItemClickListener() != null) {
               spinner.performItemClick(null, which, ((SpinnerListAdapter) this.adapter).getItemId(which));
            }

            // Closes the dialog and clears the reference, ready for the next show.
            this.dismiss();
            break;
      }
   }


   @Override
   public void setAdapter(ListAdapter adapter) {
      // The cast requires a SpinnerListAdapter: any other ListAdapter throws ClassCastException
      // here, and null is stored as null.
      this.adapter = (SpinnerListAdapter) adapter;
   }
}
