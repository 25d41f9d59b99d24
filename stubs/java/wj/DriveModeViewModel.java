// Stand-in for Firebase Crashlytics' clock (not served): the current time in milliseconds.
package wj;

public class DriveModeViewModel {
    public long getCurrentTimeMillis() {
        return System.currentTimeMillis();
    }
}
