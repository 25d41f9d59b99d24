package window.feature;

/**
 * Abstract so it is never instantiated. DEFAULT_FEATURE_ID is always 0.
 */
public abstract class WindowConstants {
    public static final int DEFAULT_FEATURE_ID;

    static {
        DEFAULT_FEATURE_ID = 0;
        // Reading the default also initialises WindowDefaults.
        DefaultWindowFeature layout = WindowDefaults.DEFAULT_LAYOUT;
    }
}
