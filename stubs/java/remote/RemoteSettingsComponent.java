// Stand-in for Firebase Remote Config's component (com.google.firebase:firebase-config), which no
// registry here serves, under the name the app's start code uses.
package remote;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class RemoteSettingsComponent {
    private final Context context;
    private final Map<String, RemoteSettings> byNamespace = new HashMap<>();

    public RemoteSettingsComponent(Context context) {
        this.context = context;
    }

    /** The settings of one namespace, made on first use and kept. */
    public synchronized RemoteSettings forNamespace(String namespace) {
        RemoteSettings settings = byNamespace.get(namespace);
        if (settings == null) {
            settings = new RemoteSettings(context, namespace);
            byNamespace.put(namespace, settings);
        }
        return settings;
    }
}
