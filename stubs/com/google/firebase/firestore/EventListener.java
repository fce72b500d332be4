// Stand-in for Cloud Firestore: a snapshot listener, called with each new result or an error.
package com.google.firebase.firestore;

import unnamed.FirestoreError;

public interface EventListener<T> {
    void onEvent(T value, FirestoreError error);
}
