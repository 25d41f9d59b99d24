package app.service.foreground;

import android.app.Notification;
import android.app.Service;

/** Typed foreground start for API 29 and 30, where no start is refused. */
public final class ForegroundHelper29 {
    private ForegroundHelper29() {
    }

    public static void startForegroundCompat(Service service, int serviceId, Notification notification, int foregroundServiceType) {
        service.startForeground(serviceId, notification, foregroundServiceType);
    }
}
