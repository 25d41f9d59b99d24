// Stand-in for Google Analytics for Firebase's measurement service (play-services-measurement, not served here): holds
// the runtime, runs posted work on the main thread and keeps the events logged to it in memory.
package measurement;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class MeasurementService {
    public MeasurementRuntime runtime;
    public final List<Bundle> events = new ArrayList<>();
    private Handler scheduler;

    public MeasurementService(MeasurementRuntime runtime) {
        this.runtime = runtime;
    }

    public synchronized Handler getScheduler() {
        if (scheduler == null) {
            scheduler = new Handler(Looper.getMainLooper());
        }
        return scheduler;
    }

    /** Records one event of the app with the given id; the name and app id go into its params. */
    public synchronized void logEvent(String appId, String name, Bundle params) {
        Bundle event = params == null ? new Bundle() : new Bundle(params);
        event.putString("_app_id", appId);
        event.putString("_event_name", name);
        events.add(event);
        Log.d(MeasurementLog.TAG, "Logging event: " + name);
    }
}
