package player;

/** The internal player's error code for a release that timed out (PlaybackException.ERROR_CODE_TIMEOUT). */
public final class PlayerInternal {
    public static final int code = 1003;

    private PlayerInternal() {
    }
}
