/*
 * Shows one profile from the intent extra at once, then re-reads its document in onStart and
 * redraws it. The four buttons are wired to AstrologerActions kinds 0 to 3. showAstrologer decides
 * on each redraw whether edit and delete are visible for the signed-in account.
 */
package bramevik.prophet.astrology.english.cloud;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import bramevik.prophet.astrology.english.R;
import unnamed.AstrologerActions;
import unnamed.AuthUser;
import unnamed.BaseActivity;
import unnamed.CloudDocumentBase;

/**
 * One astrologer's profile ("AstrologerObj"): call, WhatsApp, and for the account that posted it,
 * edit and delete.
 */
public class AstrologerView extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;
    public Astrologer astrologer;

    /** The number to call or message, as the profile gives it. */
    public final String getDialNumber() {
        return astrologer.getMobileNo();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cloud_astrologer_view);
        getAppBar().setHomeAsUpEnabled(true);
        // onStart and the delete both use this profile's AstrologerID as the document id.
        astrologer = (Astrologer) getIntent().getSerializableExtra("AstrologerObj");

        findViewById(R.id.btnCall).setOnClickListener(new AstrologerActions(this, (byte) 0));
        findViewById(R.id.btnWhatsApp).setOnClickListener(new AstrologerActions(this, (byte) 1));
        findViewById(R.id.btnEdit).setOnClickListener(new AstrologerActions(this, (byte) 2));
        findViewById(R.id.btnDelete).setOnClickListener(new AstrologerActions(this, (byte) 3));
        // Drawn from the extra before the store read in onStart has completed.
        showAstrologer();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The profile may have been edited meanwhile: read it again.
        FirebaseFirestore.getInstance().collection("Astrologers").document(astrologer.getAstrologerID()).get()
                .addOnCompleteListener(this, task -> {
                    // If the read fails or the document no longer exists, the copy already shown
                    // stays on screen.
                    if (task.isSuccessful() && ((CloudDocumentBase) task.getResult()).exists()) {
                        astrologer = ((CloudDocumentBase) task.getResult()).toObject(Astrologer.class);
                        showAstrologer();
                    }
                });
    }

    public final void showAstrologer() {
        setTitle(astrologer.getName());
        ((TextView) findViewById(R.id.astrologer_name)).setText(astrologer.getName());
        ((TextView) findViewById(R.id.astrologer_phone)).setText(astrologer.getMobileNo());
        ((TextView) findViewById(R.id.astrologer_details)).setText(astrologer.getDetails());
        ((TextView) findViewById(R.id.astrologer_email)).setText(astrologer.getPublisherMailID());
        ImageView photo = findViewById(R.id.astrologer_photo);
        // With no image path, the view keeps whatever image the layout gives it.
        if (astrologer.getImgPath() != null && !astrologer.getImgPath().isEmpty()) {
            Glide.with(this).load(astrologer.getImgPath()).centerCrop().into(photo);
        }
        // Only the account that posted the profile may change it.
        AuthUser user = FirebaseAuth.getInstance().f;
        // Owners are matched by email address. Every part is null-checked, so a signed-out user or
        // a profile with no publisher address simply hides both buttons.
        boolean own = user != null && user.info.email != null && astrologer.getPublisherMailID() != null
                && astrologer.getPublisherMailID().equals(user.info.email);
        findViewById(R.id.btnEdit).setVisibility(own ? View.VISIBLE : View.GONE);
        findViewById(R.id.btnDelete).setVisibility(own ? View.VISIBLE : View.GONE);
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
