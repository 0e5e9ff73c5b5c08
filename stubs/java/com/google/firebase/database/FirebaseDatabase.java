package com.google.firebase.database;

import com.firebase.client.Firebase;
import com.google.firebase.FirebaseApp;

/**
 * Stand-in for firebase-database's FirebaseDatabase (not served here): roots the served legacy
 * client com.firebase.client at the app's database URL setting.
 */
public class FirebaseDatabase {
    private static FirebaseDatabase instance;
    private final String url;

    private FirebaseDatabase(String url) {
        this.url = url;
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase(FirebaseApp.databaseUrl());
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(new Firebase(url));
    }

    public DatabaseReference getReference(String path) {
        return getReference().child(path);
    }
}
