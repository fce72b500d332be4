// Stand-in for Firebase Cloud Messaging: topic subscriptions, kept in the application's
// preferences. No messages arrive from a server here.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashSet;
import java.util.Set;

import unnamed.FirebaseOptionsHolder;

public class FirebaseMessaging {
    private static FirebaseMessaging instance;

    /** Resolves to the instance that subscribes to topics. */
    public final Task<FirebaseMessaging> i;
    public final FirebaseOptionsHolder app;
    private final SharedPreferences prefs;

    private FirebaseMessaging(FirebaseOptionsHolder app) {
        this.app = app;
        prefs = app.context.getSharedPreferences("local_messaging", Context.MODE_PRIVATE);
        i = Tasks.forResult(this);
    }

    public static synchronized FirebaseMessaging getInstance(FirebaseOptionsHolder app) {
        if (instance == null || instance.app != app) {
            instance = new FirebaseMessaging(app);
        }
        return instance;
    }

    /**
     * Unlike Firebase, which sends the subscription to the server and completes later, this only
     * adds the topic to local preferences and returns a task that is already complete.
     */
    public synchronized Task<Void> subscribeToTopic(String topic) {
        Set<String> topics = new HashSet<>(prefs.getStringSet("topics", new HashSet<>()));
        topics.add(topic);
        prefs.edit().putStringSet("topics", topics).apply();
        return Tasks.forResult(null);
    }

    public synchronized Task<Void> unsubscribeFromTopic(String topic) {
        Set<String> topics = new HashSet<>(prefs.getStringSet("topics", new HashSet<>()));
        topics.remove(topic);
        prefs.edit().putStringSet("topics", topics).apply();
        return Tasks.forResult(null);
    }
}
