package com.google.firebase;

import android.content.Context;

import com.firebase.client.Firebase;

/**
 * Stand-in for the Firebase SDK's FirebaseApp (firebase-database is not served here): hands the
 * application context on to the served legacy client com.firebase.client, which does the
 * database work, and keeps it for FirebaseDatabase.
 */
public class FirebaseApp {
    private static Context context;

    public static void initializeApp(Context appContext) {
        context = appContext.getApplicationContext();
        Firebase.setAndroidContext(context);
    }

    /** The database URL: the app's firebase_database_url string setting. */
    public static String databaseUrl() {
        int id = context.getResources().getIdentifier("firebase_database_url", "string", context.getPackageName());
        return context.getString(id);
    }
}
