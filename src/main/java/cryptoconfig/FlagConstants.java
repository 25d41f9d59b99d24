package cryptoconfig;

/** Registration flags for CryptoRegistry.register. */
public final class FlagConstants {
    public static final int DEFAULT = 0;

    private FlagConstants() {
    }
}
