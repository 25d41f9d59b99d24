package com.google.gson.internal;

import java.util.Locale;

/**
 * The app's helper that the shrinker placed under Gson's package: whether a setting's text (such
 * as Settings.Secure's colon-separated enabled accessibility services) names an id.
 */
public final class e_2 {
    /** The kind of screen companion an instance stands for (6 RedeemOneMonth, 7 HaveBug, 8 ReceiveIssue). */
    public int b;

    private e_2() {
    }

    public e_2(int kind, int marker) {
        this.b = kind;
    }

    /** The profile screen of the member [userId] (tab 4, ProfileActivity, AppNavigator). */
    public static app.profile.ProfileFragment k(long userId) {
        app.profile.ProfileFragment fragment = new app.profile.ProfileFragment();
        android.os.Bundle args = new android.os.Bundle();
        args.putLong(app.profile.ProfileFragment.EXTRA_USER_ID, userId);
        fragment.setArguments(args);
        return fragment;
    }

    /** Whether [text] contains [id], in any letter case; false when either is missing. */
    public static boolean h(String text, String id) {
        if (text == null || id == null) {
            return false;
        }
        return text.toLowerCase(Locale.ROOT).contains(id.toLowerCase(Locale.ROOT));
    }
}
