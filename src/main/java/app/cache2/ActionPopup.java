package app.cache2;

/**
 * The ART profile format versions that AssetFileOpener picks by SDK level: three digits and a NUL
 * each, the values of androidx.profileinstaller's ProfileVersion, which keeps them package-private.
 */
public final class ActionPopup {
    public static final byte[] forSdk31 = {'0', '1', '5', 0};
    public static final byte[] forSdk28 = {'0', '1', '0', 0};
    public static final byte[] forSdk27 = {'0', '0', '9', 0};
    public static final byte[] forSdk26 = {'0', '0', '5', 0};
    public static final byte[] forSdk24 = {'0', '0', '1', 0};

    private ActionPopup() {
    }
}
