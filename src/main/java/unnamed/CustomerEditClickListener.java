/*
 * Handles three buttons of the customer edit screen, chosen by the action byte. Action 0 opens an
 * image chooser for a new photo, 1 validates and saves the edits, and any other value asks to
 * confirm deletion. The listener reads and writes the editor's fields directly. The editor's busy
 * flag is set when a save starts and stops the photo and delete actions from running.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import bramevik.prophet.astrology.english.R;
import bramevik.prophet.astrology.english.cloud.Customer;
import bramevik.prophet.astrology.english.cloud.CustomerEdit;
import bramevik.prophet.astrology.english.cloud.Gender;

public final class CustomerEditClickListener implements View.OnClickListener {

    public final byte action;
    public final CustomerEdit editor;

    public CustomerEditClickListener(CustomerEdit editor, byte action) {
        this.action = action;
        this.editor = editor;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                if (!editor.busy) {
                    var browse = new Intent();
                    browse.setType("image/*");
                    browse.setAction("android.intent.action.GET_CONTENT");
                    // The chosen image is delivered back to the editor activity with request code
                    // 101.
                    editor.startActivityForResult(Intent.createChooser(browse, "Customer photo"), 101);
                }
                return;
            case 1:
                String name = editor.nameField.getText().toString().trim();
                // The name is trimmed first, so a name made only of spaces is rejected here.
                if (name.isEmpty()) {
                    editor.nameField.setError("Please enter a name");
                    editor.nameField.requestFocus();
                } else if (!editor.hasUnsavedChanges()) {
                    editor.finish();
                } else {
                    editor.busy = true;
                    editor.updateButton.setEnabled(false);
                    editor.updateButton.setText("Saving\u2026");
                    // The progress bar is shown (VISIBLE, 0) only when a photo must be written,
                    // and is otherwise hidden (GONE, 8).
                    editor.progressBar.setVisibility(editor.newPhoto != null ? 0 : 8);
                    if (editor.newPhoto != null) {
                        File photoFile = CustomerDatabaseHelper.createPhotoFile(editor, editor.customer.getCustomerID());
                        try (FileOutputStream output = new FileOutputStream(photoFile)) {
                            // Writes the photo as JPEG at quality 60. The old image file is
                            // removed and the stored path replaced only after this call returns.
                            editor.newPhoto.compress(Bitmap.CompressFormat.JPEG, 60, output);

                            CustomerDatabaseHelper.deleteLocalFile(editor.customer.getImgPath());
                            editor.customer.setImgPath(photoFile.getAbsolutePath());
                        } catch (IOException photoError) {
                            // A photo failure does not stop the save: the file is deleted, the
                            // user gets a long toast, and the other fields are still stored below.
                            Log.w("CustomerEdit", "Could not store the photo", photoError);
                            photoFile.delete();
                            Toast.makeText(editor, "The photo could not be saved; the other details were saved.", 1)
                                    .show();
                        }
                    }
                    editor.customer.setName(name);
                    Customer customer = editor.customer;
                    int checkedId = editor.genderGroup.getCheckedRadioButtonId();
                    // Any checked id other than the two known buttons, including none checked,
                    // maps to Gender.Unknown.
                    Gender gender = checkedId == R.id.radioMale
                            ? Gender.Male
                            : checkedId == R.id.radioFemale
                            ? Gender.Female
                            : Gender.Unknown;
                    customer.setGender(gender);
                    // The phone number is stored as typed, without trimming.
                    editor.customer.setMobileNo(editor.phoneField.getText().toString());
                    new CustomerDatabaseHelper(editor, (byte) 0).save(editor.customer);
                    Toast.makeText(editor, "Changes saved", 0).show();
                    editor.finish();
                }
                return;
            default:
                if (!editor.busy) {
                    BufferXor.confirmDelete(editor, editor.customer, new DispatchRunnable(editor, (byte) 15));
                }
                return;
        }
    }
}
