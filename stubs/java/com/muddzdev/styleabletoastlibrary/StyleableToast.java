package com.muddzdev.styleabletoastlibrary;

import android.content.Context;
import android.widget.Toast;

/**
 * Stand-in for the StyleableToast library (not served here): shows the text as a plain toast.
 */
public class StyleableToast {
    private final Toast toast;

    private StyleableToast(Toast toast) {
        this.toast = toast;
    }

    public static StyleableToast makeText(Context context, String text, int style) {
        return new StyleableToast(Toast.makeText(context, text, Toast.LENGTH_SHORT));
    }

    public void show() {
        toast.show();
    }
}
