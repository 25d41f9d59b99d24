// Stand-in for Google Analytics for Firebase's measurement runtime (play-services-measurement, not served here): the
// app id and the log of one measurement run.
package measurement;

public class MeasurementRuntime {
    public String appId;
    public MeasurementLog log;

    public MeasurementRuntime(String appId, MeasurementLog log) {
        this.appId = appId;
        this.log = log;
    }

    /** A part of the runtime used before it was made is a fault of the caller. */
    public static void checkInitialized(Object part) {
        if (part == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
