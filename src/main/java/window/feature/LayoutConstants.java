package window.feature;

public abstract class LayoutConstants {
    /**
     * Abstract so it is never instantiated. DEFAULT_STATE_ID is always 0.
     */
    public static final int DEFAULT_STATE_ID;

    static {
        DEFAULT_STATE_ID = 0;
        // Reading the default also initialises LayoutDefaults.
        LayoutOption option = LayoutDefaults.DEFAULT_OPTION;
    }
}
