package com.blogspot.atifsoftwares.animatoolib;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for the Animatoo transition library (not served here): sets the activity's pending
 * transition with the platform's own slide animations.
 */
public class Animatoo {
    public static void animateSwipeLeft(Context context) {
        ((Activity) context).overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    /** The platform has no slide the other way, so both swipes slide alike. */
    public static void animateSwipeRight(Context context) {
        animateSwipeLeft(context);
    }
}
