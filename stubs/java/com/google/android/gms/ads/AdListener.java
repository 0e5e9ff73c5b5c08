package com.google.android.gms.ads;

/**
 * Stand-in for the ads library's AdListener (the ads service is not served here). The stand-in
 * serves no ad, so none of these is ever called by it.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdLeftApplication() {
    }

    public void onAdClosed() {
    }

    public void onAdClicked() {
    }
}
