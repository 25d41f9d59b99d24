package app.service.foreground;

import android.app.ForegroundServiceStartNotAllowedException;
import android.app.Notification;
import android.app.Service;
import android.util.Log;

import androidx.work.impl.foreground.SystemForegroundService;
import androidx.work.q_2;

public abstract class ForegroundHelper {

    /**
     * startOptions is passed as the foreground service type argument.
     */
    public static void startForegroundWithType(Service service, int serviceId, Notification notification, int startOptions) {
        try {
            service.startForeground(serviceId, notification, startOptions);
        } catch (ForegroundServiceStartNotAllowedException e) {
            q_2 log = q_2.d();
            String TAG = SystemForegroundService.f;
            if (log.a <= 5) {
                Log.w(TAG, "Unable to start foreground service", e);
            }
        }

    }
}
