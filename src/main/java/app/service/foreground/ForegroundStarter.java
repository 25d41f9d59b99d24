/*
 * Runnable that puts a SystemForegroundService in the foreground with its notification, choosing
 * the call by SDK level so the service type is passed wherever the platform supports it.
 */
package app.service.foreground;

import android.app.Notification;
import android.app.Service;
import android.os.Build;

import androidx.work.impl.foreground.SystemForegroundService;

public final class ForegroundStarter implements Runnable {
    public final SystemForegroundService service;
    public final int startId;
    public final Notification notification;
    public final int foregroundServiceType;

    public ForegroundStarter(SystemForegroundService service, int startId, Notification notification, int foregroundServiceType) {
        this.service = service;
        this.startId = startId;
        this.notification = notification;
        this.foregroundServiceType = foregroundServiceType;
    }

    @Override
    public final void run() {
        // From Android 12 the start can be refused, so this path goes through the helper that
        // catches and logs the refusal.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            ForegroundHelper.startForegroundWithType(service, startId, notification, foregroundServiceType);
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // On Android 10 and 11 the typed call is made through ForegroundHelper29.
            ForegroundHelper29.startForegroundCompat(service, startId, notification, foregroundServiceType);
        } else {
            // Below Android 10 there is no typed startForeground, so foregroundServiceType is not
            // used.
            service.startForeground(startId, notification);
        }
    }
}
