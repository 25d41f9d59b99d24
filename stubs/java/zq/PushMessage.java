// Stand-in for Firebase Cloud Messaging's RemoteMessage (com.google.firebase:firebase-messaging, not served), under the
// name the app's push service uses. Built from a message's extras: keys "gcm.notification.title", ".body" and ".image"
// make the notification part; every other key that is not FCM's own ("gcm."/"google." prefixes, "from",
// "collapse_key") is a data entry.
package zq;

import android.os.Bundle;

import androidx.collection.ArrayMap;

public final class PushMessage {
    private final ArrayMap<String, String> data = new ArrayMap<>();
    private final LayoutConfig notification;

    public PushMessage(Bundle extras) {
        String title = null;
        String body = null;
        String image = null;
        if (extras != null) {
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                String text = value != null ? String.valueOf(value) : null;
                if ("gcm.notification.title".equals(key)) {
                    title = text;
                } else if ("gcm.notification.body".equals(key)) {
                    body = text;
                } else if ("gcm.notification.image".equals(key)) {
                    image = text;
                } else if (!key.startsWith("gcm.") && !key.startsWith("google.") && !"from".equals(key)
                        && !"collapse_key".equals(key) && text != null) {
                    data.put(key, text);
                }
            }
        }
        notification = title != null || body != null || image != null ? new LayoutConfig(title, body, image) : null;
    }

    public ArrayMap<String, String> getData() {
        return data;
    }

    public LayoutConfig getNotification() {
        return notification;
    }
}
