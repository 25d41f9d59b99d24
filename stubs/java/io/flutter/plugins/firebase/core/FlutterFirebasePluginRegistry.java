// Stand-in for the Flutter Firebase core plugin registry (io.flutter, not on Maven Central).
package io.flutter.plugins.firebase.core;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

/** Registry of Flutter Firebase plugins: each registered plugin gives its constants for an app. */
public final class FlutterFirebasePluginRegistry {
    private static final Map<String, Object> registeredPlugins = new HashMap<>();

    private FlutterFirebasePluginRegistry() {
    }

    public static void registerPlugin(String channelName, Object constants) {
        synchronized (registeredPlugins) {
            registeredPlugins.put(channelName, constants);
        }
    }

    /** The constants of every registered plugin, by channel name. */
    public static Task<Map<String, Object>> getPluginConstantsForFirebaseApp(Object app) {
        synchronized (registeredPlugins) {
            return Tasks.forResult(new HashMap<>(registeredPlugins));
        }
    }
}
