// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config's FirebaseRemoteConfig), which
// no registry here serves. It holds the in-app defaults; there is no Remote Config server, so a refresh
// fetches nothing and no fetched values are ever active.
package remote;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import config.FetchSettings;
import settings.ConfigContainer;

public final class RemoteSettings {
    public final Context context;
    public final String namespace;
    public final Executor executor = Executors.newSingleThreadExecutor();
    public final DefaultsStore defaultsStore = new DefaultsStore();
    public volatile FetchSettings fetchSettings = new FetchSettings();
    private volatile boolean fetchedActive;

    RemoteSettings(Context context, String namespace) {
        this.context = context;
        this.namespace = namespace;
    }

    /** True once fetched values were activated; without a server none are. */
    public boolean currentValues() {
        return fetchedActive;
    }

    /** Fetches and activates; the result tells whether fetched values were activated. */
    public Task<Object> refresh() {
        return Tasks.call(executor, () -> fetchedActive);
    }

    /** The in-app defaults, as the start reads them from its XML. */
    public static final class DefaultsStore {
        private volatile ConfigContainer defaults;

        public Task<Object> put(ConfigContainer container) {
            defaults = container;
            return Tasks.forResult(container);
        }

        public ConfigContainer get() {
            return defaults;
        }
    }
}
