package info;

/** Keys of connection info. */
public final class InfoKeys {
    public static final String AUTHENTICATED = "authenticated";

    private InfoKeys() {
    }
}
