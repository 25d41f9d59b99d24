package messaging;

import android.os.Bundle;

/** Stand-in for Firebase Messaging's payload checks (Firebase is not served). */
public final class PushPayloads {
    private PushPayloads() {
    }

    /** A push carries a notification part when its extras mark it with "gcm.n.e" = "1". */
    public static boolean isNotification(Bundle extras) {
        return extras != null && ("1".equals(extras.getString("gcm.n.e")) || "1".equals(extras.getString("gcm.notification.e")));
    }
}
