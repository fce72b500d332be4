/*
 * Lets the signed-in account create or update its own profile document. onCreate fills the fields
 * from the passed Astrologer or from a new one. A tap on the photo opens the gallery, and
 * onActivityResult keeps the chosen image in newPhoto. save then checks the input, uploads any new
 * photo, writes the document and hands completion to TaskCompleteHandler.
 */
package bramevik.prophet.astrology.english.cloud;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import bramevik.prophet.astrology.english.R;
import unnamed.BaseActivity;
import unnamed.CloudStorage;
import unnamed.DocumentRef;
import unnamed.SignedInUser;
import unnamed.StorageFile;
import unnamed.TaskCompleteHandler;

/**
 * Posts or edits the signed-in subscriber's own profile ("AstrologerObj" when editing): name,
 * phone, details and photo. Saved under the account's id.
 */
public class AstrologerEdit extends BaseActivity {
    public static final int DEFAULT_OPTIONS = 0;
    public Astrologer astrologer;
    public EditText nameField;
    public EditText phoneField;
    public EditText detailsField;
    public ImageView photoView;
    public ProgressBar progressBar;
    public Button saveButton;
    /** The photo picked from the gallery, uploaded on save. */
    public Uri newPhoto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cloud_astrologer_edit);
        getAppBar().setHomeAsUpEnabled(true);
        astrologer = (Astrologer) getIntent().getSerializableExtra("AstrologerObj");
        // The title is chosen before a missing extra is replaced by a new Astrologer, so it still
        // tells whether a profile was passed in.
        setTitle(astrologer == null ? "Post your details" : "Edit your details");
        if (astrologer == null) {
            astrologer = new Astrologer();
        }
        nameField = findViewById(R.id.editTextName);
        phoneField = findViewById(R.id.editTextMobileNo);
        detailsField = findViewById(R.id.editTextDetails);
        photoView = findViewById(R.id.astrologer_photo);
        progressBar = findViewById(R.id.progressbar);
        saveButton = findViewById(R.id.btnSave);

        nameField.setText(astrologer.getName());
        phoneField.setText(astrologer.getMobileNo());
        detailsField.setText(astrologer.getDetails());
        if (astrologer.getImgPath() != null && !astrologer.getImgPath().isEmpty()) {
            Glide.with(this).load(astrologer.getImgPath()).centerCrop().into(photoView);
        }
        photoView.setOnClickListener(v -> {
            Intent pick = new Intent(Intent.ACTION_PICK);
            pick.setType("image/*");
            // 101 is the request code that onActivityResult checks for.
            startActivityForResult(pick, 101);
        });
        saveButton.setOnClickListener(v -> save());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or one that returns no Uri, leaves newPhoto and the shown image as
        // they were.
        if (requestCode == 101 && resultCode == RESULT_OK && data != null && data.getData() != null) {
            newPhoto = data.getData();
            Glide.with(this).load(newPhoto).centerCrop().into(photoView);
        }
    }

    /**
     * Name and phone are required. The photo is uploaded first; TaskCompleteHandler kind 0 reports
     * the save, and whether the photo could not be stored.
     */
    public final void save() {
        String name = nameField.getText().toString().trim();
        String phone = phoneField.getText().toString().trim();
        if (name.isEmpty()) {
            nameField.setError("Please enter a name");
            nameField.requestFocus();
            return;
        }
        if (phone.isEmpty()) {
            phoneField.setError("Please enter a phone number");
            phoneField.requestFocus();
            return;
        }
        SignedInUser user = FirebaseAuth.getInstance().f;
        astrologer.setName(name);
        astrologer.setMobileNo(phone);
        astrologer.setDetails(detailsField.getText().toString().trim());
        // The publisher address is always replaced by the current account's, but the id below is
        // kept once set. So an edit rewrites the same document, and a new profile is stored under
        // the account's uid.
        astrologer.setPublisherMailID(user.info.email);
        if (astrologer.getAstrologerID() == null) {
            astrologer.setAstrologerID(user.info.uid);
        }
        // Disabling the button stops a second tap from starting another upload and write while
        // this one runs.
        progressBar.setVisibility(View.VISIBLE);
        saveButton.setEnabled(false);

        DocumentRef document = FirebaseFirestore.getInstance().collection("Astrologers")
                .document(astrologer.getAstrologerID());
        // A one-element array, so the lambda below can record a photo failure; TaskCompleteHandler
        // receives the same array.
        boolean[] photoFailed = {false};
        Task upload;
        if (newPhoto == null) {
            // With no new photo, an already completed task with a null result starts the chain.
            // The write path below stays the same, and ImgPath keeps its old value.
            upload = Tasks.forResult(null);
        } else {
            StorageFile file = CloudStorage.getInstance()
                    .reference("astrologerpics/" + astrologer.getAstrologerID() + ".jpg");
            // The download URL is fetched only after the upload succeeds, and a failed upload
            // fails this task. The path is fixed per id, so a new photo replaces the old object.
            upload = file.putFile(newPhoto).onSuccessTask(uploaded -> file.getDownloadUrl());
        }
        // continueWithTask runs whether or not the upload succeeded. A photo failure therefore
        // still saves the other details with the previous image path and only sets photoFailed.
        upload.continueWithTask(uploaded -> {
            if (!uploaded.isSuccessful()) {
                photoFailed[0] = true;
            } else if (uploaded.getResult() != null) {
                astrologer.setImgPath(uploaded.getResult().toString());
            }
            return document.set(astrologer);
        }).addOnCompleteListener(this, new TaskCompleteHandler(this, photoFailed, (byte) 0));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
