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

    /** Whether [text] contains [id], in any letter case; false when either is missing. */
    public static boolean h(String text, String id) {
        if (text == null || id == null) {
            return false;
        }
        return text.toLowerCase(Locale.ROOT).contains(id.toLowerCase(Locale.ROOT));
    }
}
