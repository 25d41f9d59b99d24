package analytics;

/** Stand-in for Firebase's analytics component type (Firebase is not served); no component is registered here. */
public interface AnalyticsProvider {
}
