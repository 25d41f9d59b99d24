// Stand-in for the OneSignal push SDK 4.x (com.onesignal:OneSignal), which no registry here serves.
package com.onesignal;

import org.json.JSONObject;

/**
 * Holds only the title, body, launch link and extra data passed to its constructor; no push
 * payload is parsed here.
 */
public class OSNotification {
    private final String title;
    private final String body;
    private final String launchURL;
    private final JSONObject additionalData;

    public OSNotification(String title, String body, String launchURL, JSONObject additionalData) {
        this.title = title;
        this.body = body;
        this.launchURL = launchURL;
        this.additionalData = additionalData;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public String getLaunchURL() {
        return launchURL;
    }

    public JSONObject getAdditionalData() {
        return additionalData;
    }
}
