// Stand-in for Firebase Remote Config's settings (com.google.firebase:firebase-config's
// FirebaseRemoteConfigSettings), which no registry here serves: fetch timeout and minimum fetch interval, in seconds.
package config;

public final class FetchSettings {
    public long timeout = 60L;
    public long interval = 43200L;
}
