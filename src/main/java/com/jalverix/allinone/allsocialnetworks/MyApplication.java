package com.jalverix.allinone.allsocialnetworks;

import android.app.Application;

import com.google.firebase.FirebaseApp;

/**
 * The application: sets up the database client and the app-open ad manager once per process.
 */
public class MyApplication extends Application {
    AppOpenManager appOpenManager;

    @Override
    public void onCreate() {
        super.onCreate();
        FirebaseApp.initializeApp(this);
        appOpenManager = new AppOpenManager(this);
    }
}
