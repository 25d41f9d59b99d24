/*
 * Starts a service in the foreground with a service type. If the system refuses with
 * ForegroundServiceStartNotAllowedException, it logs a warning under the SystemFgService tag
 * through WorkManager's Logger instead of throwing.
 */
package app.service.foreground;

import android.app.ForegroundServiceStartNotAllowedException;
import android.app.Notification;
import android.app.Service;
import android.util.Log;

import androidx.work.impl.foreground.SystemForegroundService;
import androidx.work.Logger;

public abstract class ForegroundHelper {

    public static void startForegroundWithType(Service service, int serviceId, Notification notification, int startOptions) {
        try {
            service.startForeground(serviceId, notification, startOptions);
        } catch (ForegroundServiceStartNotAllowedException e) {
            Logger log = Logger.get();
            String TAG = Logger.tagWithPrefix("SystemFgService");
            log.warning(TAG, "Unable to start foreground service", e);
        }

    }
}
