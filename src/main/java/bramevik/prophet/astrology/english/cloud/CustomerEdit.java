/*
 * Lets the user edit a customer received as a Serializable intent extra. Name, phone and gender
 * are editable; birth time, place and star are shown read-only. A new photo can be picked from the
 * gallery, and the bitmap is previewed with Glide and held in newPhoto. hasUnsavedChanges compares
 * the fields with the loaded customer so that leaving can be confirmed. Save, delete and back
 * presses are handed to listener objects built with byte tags, and the menu delete goes to
 * BufferXor.confirmDelete. While busy is true, discarding, photo picking and the menu delete do
 * nothing.
 */
package bramevik.prophet.astrology.english.cloud;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.io.IOException;

import bramevik.prophet.astrology.english.R;
import unnamed.BaseActivity;
import unnamed.BufferXor;
import unnamed.CustomerDatabaseHelper;
import unnamed.CustomerEditBackCallback;
import unnamed.CustomerEditClickListener;
import unnamed.DialogBuilder;
import unnamed.DialogListener;
import unnamed.DispatchRunnable;
import unnamed.MenuHelper;
import unnamed.VedicCalendar;

public class CustomerEdit extends BaseActivity {
    public static final int INITIAL_STATE = 0;
    public RadioGroup genderGroup;
    public EditText nameField;
    public EditText phoneField;
    public ProgressBar progressBar;
    public ImageView photoView;
    public android.widget.TextView photoHint;
    public Customer customer;
    /**
     * Null until a gallery photo has been decoded; once set, the screen counts as changed.
     */
    public Bitmap newPhoto;
    public Button updateButton;
    /**
     * While true, confirmDiscard, the photo frame click and the menu delete return without acting.
     */
    public boolean busy;

    /** Whether anything differs from what was loaded. */
    public final boolean hasUnsavedChanges() {
        // Null stored values become "" or Unknown, so a customer saved with no name and left with
        // an empty field is not reported as changed.
        String originalName = customer.getName() != null ? customer.getName().trim() : "";
        String originalPhone = customer.getMobileNo() != null ? customer.getMobileNo() : "";
        Gender originalGender = customer.getGender() != null ? customer.getGender() : Gender.Unknown;
        // Any picked photo counts as a change, even if it is the same image.
        if (newPhoto != null) return true;
        if (!nameField.getText().toString().trim().equals(originalName)) return true;
        // The phone is compared untrimmed, unlike the name, so an added trailing space counts as a
        // change.
        if (!phoneField.getText().toString().equals(originalPhone)) return true;
        int id = genderGroup.getCheckedRadioButtonId();
        // This uses the same radio mapping as onCreate. For example, a stored null gender is
        // checked as radioUnknown, which maps back to Unknown here and matches, so there is no
        // change.
        Gender current = id == R.id.radioMale ? Gender.Male
                : id == R.id.radioFemale ? Gender.Female : Gender.Unknown;
        return current != originalGender;
    }

    public final void confirmDiscard() {
        // A save or delete in progress keeps the screen open.
        if (busy) return;
        if (!hasUnsavedChanges()) {
            finish();
            return;
        }
        // The dialog appears only when something differs. "Keep editing" has no listener, and only
        // "Discard" finishes the activity.
        DialogBuilder builder = new DialogBuilder(this);
        DialogListener params = (DialogListener) builder.params;
        params.title = "Discard changes?";
        params.message = "Your changes to this customer have not been saved.";
        builder.setNegativeButton("Keep editing", null);
        builder.setPositiveButton("Discard", (dialog, which) -> finish());
        builder.show();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the gallery request 101 from the photo frame is handled. A cancelled pick or one
        // with no URI leaves the current photo and newPhoto as they were.
        if (requestCode != 101 || resultCode != RESULT_OK || data == null
                || data.getData() == null) return;
        Uri selectedImage = data.getData();
        try {
            // If decoding throws, the assignment never happens, so newPhoto keeps its earlier
            // value (null if nothing was picked before).
            newPhoto = MediaStore.Images.Media.getBitmap(this.getContentResolver(), selectedImage);
            // Preview the picked photo.
            RequestManager loader = Glide.with(this);
            // Glide loads the in-memory bitmap with disk caching turned off.
            RequestBuilder<Drawable> request = loader.load(newPhoto);
            request.apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE))
                    .into(photoView);
            photoHint.setText("New photo — tap Save changes to keep it");
        } catch (IOException e) {
            Log.w("CustomerEdit", "Could not read the chosen photo", e);
            Toast.makeText(this, "Could not open that photo", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cloud_customer_edit);

        getAppBar().setHomeAsUpEnabled(true);
        setTitle("Customer Details");

        // The caller must supply a Customer under "CustomerObj"; the lines below use it with no
        // null check.
        customer = (Customer) getIntent().getSerializableExtra("CustomerObj");
        genderGroup = findViewById(R.id.radioGender);
        nameField = findViewById(R.id.editTextName);
        phoneField = findViewById(R.id.editTextMobileNo);
        progressBar = findViewById(R.id.progressbar);
        photoView = findViewById(R.id.imgPhoto);
        photoHint = findViewById(R.id.tvPhotoHint);
        updateButton = findViewById(R.id.btnUpdate);

        // Null or Unknown checks radioUnknown, so that hasUnsavedChanges sees no change on a fresh
        // screen.
        genderGroup.check(customer.getGender() == Gender.Male ? R.id.radioMale
                : customer.getGender() == Gender.Female ? R.id.radioFemale : R.id.radioUnknown);
        nameField.setText(customer.getName() != null ? customer.getName().trim() : "");
        // A null number shows as an empty field, which matches the "" that hasUnsavedChanges
        // compares against.
        phoneField.setText(customer.getMobileNo());

        android.widget.TextView birthTime = findViewById(R.id.tvBirthTime);
        birthTime.setText(customer.getTime() != null
                ? VedicCalendar.formatDateTime(customer.getTime())
                : "Not available");

        android.widget.TextView birthPlace = findViewById(R.id.tvBirthPlace);
        String stored = customer.getPlace();
        if (stored == null || stored.isEmpty()) {
            birthPlace.setText("Not available");
        } else {
            // Parts 0 to 3 are trimmed and laid out as part 0, a newline, "1, 2", then " · UTC"
            // and part 3. A non-blank part 4 is added in parentheses. For example, "A, B, C, +5"
            // shows as "A", then "B, C · UTC+5".
            String[] parts = stored.split(",");
            if (parts.length >= 4) {
                StringBuilder pretty = new StringBuilder()
                        .append(parts[0].trim()).append("\n")
                        .append(parts[1].trim()).append(", ").append(parts[2].trim())
                        .append(" · UTC").append(parts[3].trim());
                if (parts.length > 4 && !parts[4].trim().isEmpty()) {
                    pretty.append(" (").append(parts[4].trim()).append(")");
                }
                birthPlace.setText(pretty.toString());
            } else {
                birthPlace.setText(stored);
            }
        }

        String star = customer.getBirthStar();
        ((android.widget.TextView) findViewById(R.id.tvStar))
                .setText(star != null && !star.isEmpty() ? star : "Not available");

        // Show the saved photo (cloud URL or local file path).
        if (customer.getImgPath() != null) {
            // A path starting with "http" (this also matches https) loads directly. A local path
            // loads only if the file still exists. Otherwise the layout's default image and hint
            // stay.
            String path = customer.getImgPath();
            if (path.startsWith("http") ||
                    (CustomerDatabaseHelper.isLocalPath(path) && new java.io.File(path).exists())) {
                RequestBuilder<Drawable> request = Glide.with(this)
                        .load(customer.getImgPath()).centerCrop();
                request.into(photoView);
                photoHint.setText("Tap to change the photo");
            }
        }

        // The whole photo frame opens the gallery.
        findViewById(R.id.photoFrame).setOnClickListener(v -> {
            // Request code 101 must match the check in onActivityResult.
            if (busy) return;
            Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
            photoPickerIntent.setType("image/*");
            startActivityForResult(photoPickerIntent, 101);
        });

        // Save and delete share one listener class, told apart by tags 1 and 2.
        updateButton.setOnClickListener(new CustomerEditClickListener(this, (byte) 1));

        findViewById(R.id.btnDelete).setOnClickListener(new CustomerEditClickListener(this, (byte) 2));

        getBackDispatcher().addCallback(this, new CustomerEditBackCallback(this, (byte) 0));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.cloud_customer_edit, menu);
        return true;
    }

    @Override
    public final boolean onMenuOpened(int featureId, Menu menu) {
        MenuHelper.showIcons(this, menu);
        return super.onMenuOpened(featureId, menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The Up button goes through confirmDiscard, the same as the back callback path, instead
        // of finishing at once.
        if (itemId == android.R.id.home) {
            confirmDiscard();
            return true;
        }
        if (itemId == R.id.action_delete_customer) {
            if (!busy) {
                // Deletion from the menu is skipped while busy.
                BufferXor.confirmDelete(this, customer, new DispatchRunnable(this, (byte) 15));
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
