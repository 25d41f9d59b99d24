package cryptoconfig;

/** Version of the crypto configuration the encrypted preferences are built with. */
public final class BuildConstants {
    public static final int VALUE = 1;

    private BuildConstants() {
    }
}
