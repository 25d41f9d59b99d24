// Stand-in for the Instabug SDK's status-label colouring (com.instabug.library:instabug-features-request), which no
// registry here serves: shows a feature request's status label in the status's colour.
package com.instabug.featuresrequest.utils;

import android.widget.TextView;

public final class StatusColorUtils {
    private StatusColorUtils() {
    }

    public static void applyColor(TextView textView, int color) {
        textView.setTextColor(color);
    }
}
