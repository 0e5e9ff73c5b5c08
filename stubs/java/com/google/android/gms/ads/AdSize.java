package com.google.android.gms.ads;

/**
 * Stand-in for the ads library's AdSize (the ads service is not served here).
 */
public class AdSize {
    public static final AdSize BANNER = new AdSize();
}
