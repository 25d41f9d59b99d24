package app.audio_book.sync;

/** Common parent of the DriveModeState events and states of this package; each subclass carries its own data. */
public abstract class DriveModeState {
}
