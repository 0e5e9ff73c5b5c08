package com.jalverix.allinone.allsocialnetworks;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * App-open ad manager. It observes the process lifecycle, so each time the app comes to the
 * foreground ON_START reaches onStart through AppOpenManager_LifecycleAdapter.
 */
public class AppOpenManager implements LifecycleObserver {
    private final Application application;
    InterstitialAd interstitial;

    public AppOpenManager(Application application) {
        this.application = application;
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /**
     * Loads an interstitial with the unit id stored under GecisKAYDET/gecisVERI and shows it as
     * soon as it has loaded.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        SharedPreferences cuzdan = application.getSharedPreferences("GecisKAYDET", Application.MODE_PRIVATE);
        interstitial = new InterstitialAd(application);
        interstitial.setAdUnitId(cuzdan.getString("gecisVERI", ""));
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                interstitial.show();
            }
        });
        interstitial.loadAd(new AdRequest.Builder().build());
    }
}
