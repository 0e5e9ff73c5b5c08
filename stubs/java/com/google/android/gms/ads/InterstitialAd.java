package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the ads library's full-screen ad (the ads service is not served here): no ad is
 * ever served, so its listener never hears onAdLoaded, and show() does nothing.
 */
public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
    }

    public void loadAd(AdRequest request) {
    }

    public void show() {
    }
}
