// Stand-in for the Adjust attribution SDK (com.adjust.sdk:adjust-android), which no registry here serves.
package com.adjust.sdk;

import android.content.Context;

public class AdjustConfig {
    public final Context context;
    public final String appToken;
    public final String environment;
    public LogLevel logLevel = LogLevel.INFO;
    public String fbAppId;
    public boolean sendInBackground;
    public String externalDeviceId;
    public OnEventTrackingFailedListener onEventTrackingFailedListener;
    public OnDeferredDeeplinkResponseListener onDeferredDeeplinkResponseListener;

    /**
     * Stores the app token and environment without checking them, whereas Adjust's own config
     * validates both and logs an error when either is invalid.
     */
    public AdjustConfig(Context context, String appToken, String environment) {
        this.context = context;
        this.appToken = appToken;
        this.environment = environment;
    }

    public void setLogLevel(LogLevel logLevel) {
        this.logLevel = logLevel;
    }

    public void setFbAppId(String fbAppId) {
        this.fbAppId = fbAppId;
    }

    public void enableSendingInBackground() {
        this.sendInBackground = true;
    }

    public void setExternalDeviceId(String externalDeviceId) {
        this.externalDeviceId = externalDeviceId;
    }

    public void setOnEventTrackingFailedListener(OnEventTrackingFailedListener listener) {
        this.onEventTrackingFailedListener = listener;
    }

    public void setOnDeferredDeeplinkResponseListener(OnDeferredDeeplinkResponseListener listener) {
        this.onDeferredDeeplinkResponseListener = listener;
    }
}
