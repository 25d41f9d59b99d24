// Stand-in for the Adjust attribution SDK (com.adjust.sdk:adjust-android), which no registry here serves.
// Only the members the app calls. Nothing is sent anywhere: no attribution, ad id or Adjust id is
// ever known here, so the read callbacks are never called.
package com.adjust.sdk;

import android.content.Context;

public final class Adjust {
    private static AdjustConfig config;

    private Adjust() {
    }

    public static void initSdk(AdjustConfig adjustConfig) {
        config = adjustConfig;
    }

    public static boolean isStarted() {
        return config != null;
    }

    public static void trackEvent(AdjustEvent event) {
    }

    public static void onResume() {
    }

    public static void onPause() {
    }

    public static void setPushToken(String token, Context context) {
    }

    public static void processDeeplink(AdjustDeeplink deeplink, Context context) {
    }

    public static void processAndResolveDeeplink(AdjustDeeplink deeplink, Context context, OnDeeplinkResolvedListener listener) {
    }

    public static void getGoogleAdId(Context context, OnGoogleAdIdReadListener listener) {
    }

    public static void getAdid(OnAdidReadListener listener) {
    }

    public static void getAttribution(OnAttributionReadListener listener) {
    }
}
