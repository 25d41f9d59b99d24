/*
 * Singleton drive-mode state on which the player collector puts the drive-mode view back on its
 * bus.
 */
package app.audio_book.sync;

public final class StopPlaybackEvent extends DriveModeState {

    public static final StopPlaybackEvent INSTANCE = new StopPlaybackEvent();

}
