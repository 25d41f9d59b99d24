// Stand-in for Firebase Performance Monitoring (com.google.firebase:firebase-perf), which no registry here
// serves, under the name the app's start code uses. It measures nothing.
package perfconfig;

import java.util.HashMap;
import java.util.Map;

public final class PerformanceConfig {
    public final DeviceCache deviceCache = new DeviceCache();

    public boolean isPermanentlyDisabled() {
        return false;
    }

    /** Settings kept on the device, in memory here. */
    public static final class DeviceCache {
        private final Map<String, Object> values = new HashMap<>();

        public synchronized void setValue(String key, boolean value) {
            values.put(key, value);
        }
    }
}
