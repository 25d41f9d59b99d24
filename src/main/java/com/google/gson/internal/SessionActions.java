package com.google.gson.internal;

import android.app.Activity;

/**
 * Session actions under Gson's package as the callers name them.
 */
public final class SessionActions {
    private SessionActions() {
    }

    /** Signs the user out and opens the sign-in screen. */
    public static void logout(Activity activity) {
        f_2.p(activity, true, false);
    }
}
