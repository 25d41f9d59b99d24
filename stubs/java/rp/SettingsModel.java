// Stand-in for Firebase Crashlytics' settings (not served): only what a8.LocalBookDao reads, the
// time in milliseconds after which cached settings have expired.
package rp;

public class SettingsModel {
    public final long expirationTime;

    public SettingsModel(long expirationTime) {
        this.expirationTime = expirationTime;
    }
}
