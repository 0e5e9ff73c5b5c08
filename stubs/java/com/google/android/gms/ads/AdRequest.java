package com.google.android.gms.ads;

/**
 * Stand-in for the ads library's AdRequest (the ads service is not served here): a request that
 * no ad ever answers.
 */
public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
