// Stand-in for Firebase Auth: one local account. Signing in with the credential the sign-in
// stand-in gives makes that account the current user (f), kept in the application's preferences
// across starts; signing out clears it.
package com.google.firebase.auth;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import unnamed.FirebaseOptionsHolder;
import unnamed.di3;
import unnamed.ny0;
import unnamed.oy0;
import unnamed.qj4;

public class FirebaseAuth {
    private static FirebaseAuth instance;

    /** The current user, or null. */
    public di3 f;
    /** The token refresher: none for a local account. */
    public qj4 q;
    public final FirebaseOptionsHolder app;
    private final SharedPreferences prefs;

    private FirebaseAuth(FirebaseOptionsHolder app) {
        this.app = app;
        prefs = app.context.getSharedPreferences("local_auth", Context.MODE_PRIVATE);
        String uid = prefs.getString("uid", null);
        if (uid != null) {
            f = new di3(uid, prefs.getString("email", null), prefs.getString("name", null));
        }
    }

    public static synchronized FirebaseAuth getInstance() {
        FirebaseOptionsHolder app = FirebaseOptionsHolder.getDefault();
        if (instance == null || instance.app != app) {
            instance = new FirebaseAuth(app);
        }
        return instance;
    }

    public di3 getCurrentUser() {
        return f;
    }

    /** Signs in with a Google credential; the result is the signed-in user. */
    public synchronized Task<di3> d(ny0 credential) {
        String[] account = oy0.readToken(credential.idToken);
        if (account == null) {
            return Tasks.forException(new IllegalArgumentException("Invalid sign-in credential"));
        }
        String email = account[0];
        String uid = UUID.nameUUIDFromBytes(email.getBytes(StandardCharsets.UTF_8))
                .toString().replace("-", "").substring(0, 28);
        prefs.edit().putString("uid", uid).putString("email", email)
                .putString("name", account[1]).commit();
        f = new di3(uid, email, account[1]);
        return Tasks.forResult(f);
    }

    /** Signs out. */
    public synchronized void e() {
        prefs.edit().clear().commit();
        f = null;
    }
}
