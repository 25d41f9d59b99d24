// Stand-in for the OneSignal push SDK 4.x (com.onesignal:OneSignal), which no registry here serves.
// Only the members the app calls. No device is registered and no notification ever arrives, so the
// opened handler is kept but never called.
package com.onesignal;

import android.content.Context;

public final class OneSignal {
    private static Context appContext;
    private static String appId;
    private static OSNotificationOpenedHandler openedHandler;
    private static boolean pushDisabled;

    private OneSignal() {
    }

    public interface OSNotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenedResult result);
    }

    public static void initWithContext(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void setAppId(String id) {
        appId = id;
    }

    public static void setNotificationOpenedHandler(OSNotificationOpenedHandler handler) {
        openedHandler = handler;
    }

    public static void disablePush(boolean disable) {
        pushDisabled = disable;
    }
}
