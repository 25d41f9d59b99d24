package com.google.gson.internal;

/**
 * Session checks of the start flow, under Gson's package as the callers name them.
 */
public final class FlowUtil {
    private FlowUtil() {
    }

    /** Whether a user (anonymous or not) is stored on this device. */
    public static boolean hasUser() {
        return f_2.k();
    }

    /** Whether a user with an account (not an anonymous one) is signed in. */
    public static boolean isLoggedIn() {
        return f_2.k() && !f_2.isAnonymous();
    }
}
