// Stand-in for the FlutterFire Crashlytics plugin's test-crash exception (io.flutter.plugins.firebase.crashlytics),
// which no registry here serves.
package io.flutter.plugins.firebase.crashlytics;

public class FirebaseCrashlyticsTestCrash extends RuntimeException {
    public FirebaseCrashlyticsTestCrash() {
        super("Test crash");
    }
}
