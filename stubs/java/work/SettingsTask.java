// Stand-in for Firebase Remote Config's settings task (com.google.firebase:firebase-config), which no
// registry here serves: kind 7 applies fetch settings to a Remote Config instance.
package work;

import java.util.concurrent.Callable;

import config.FetchSettings;
import remote.RemoteSettings;

public final class SettingsTask implements Callable<Void> {
    public final int kind;
    public final RemoteSettings remoteSettings;
    public final FetchSettings fetchSettings;

    public SettingsTask(int kind, RemoteSettings remoteSettings, FetchSettings fetchSettings) {
        this.kind = kind;
        this.remoteSettings = remoteSettings;
        this.fetchSettings = fetchSettings;
    }

    @Override
    public Void call() {
        if (kind != 7) {
            throw new IllegalStateException("No task for kind " + kind);
        }
        remoteSettings.fetchSettings = fetchSettings;
        return null;
    }
}
