// Stand-in for Cloud Firestore: a registered snapshot listener, removable.
package com.google.firebase.firestore;

public interface ListenerRegistration {
    void remove();
}
