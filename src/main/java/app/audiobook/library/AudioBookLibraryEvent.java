package app.audiobook.library;

/** Common parent of the AudioBookLibraryEvent events and states of this package; each subclass carries its own data. */
public abstract class AudioBookLibraryEvent {
}
