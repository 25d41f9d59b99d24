/*
 * Singleton drive-mode state, emitted when drive mode is off or a request is rejected.
 */
package app.audio_book.sync;

public final class DriveModeIdle extends DriveModeState {
    public static final DriveModeIdle INSTANCE = new DriveModeIdle();
}
