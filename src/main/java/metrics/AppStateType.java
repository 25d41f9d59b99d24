package metrics;

/** Whether the app was in the foreground or background when a metric was taken. */
public enum AppStateType {
    UNKNOWN,
    FOREGROUND,
    BACKGROUND
}
