package audiobook;

/**
 * Base of the audiobook player's events (OnLoading, OnPlaybackStopped, ...), collected by type.
 */
public abstract class PlayerEvent {
}
