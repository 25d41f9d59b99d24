// Stand-in for Firebase's app registry (com.google.firebase:firebase-common's FirebaseApp and its
// components), which no registry here serves, under the name the app's start code uses. Only the
// Remote Config component is kept.
package registry;

import android.content.Context;

import popup.HandlePopup;
import remote.RemoteSettingsComponent;

public final class AppRegistry {
    private static AppRegistry defaultApp;

    public final Context context;
    private final RemoteSettingsComponent remoteSettings;

    private AppRegistry(Context context) {
        this.context = context;
        this.remoteSettings = new RemoteSettingsComponent(context);
    }

    /** The default app; throws IllegalStateException until the start has set it up (HandlePopup.showPopup). */
    public static synchronized AppRegistry getDefault() {
        HandlePopup.checkInitialized();
        if (defaultApp == null) {
            defaultApp = new AppRegistry(currentApplication());
        }
        return defaultApp;
    }

    /** The component of the given type, or null when none such is kept. */
    @SuppressWarnings("unchecked")
    public <T> T component(Class<T> type) {
        return type.isInstance(remoteSettings) ? (T) remoteSettings : null;
    }

    private static Context currentApplication() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No application in this process", e);
        }
    }
}
