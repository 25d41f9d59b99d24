package app.library;

/** Common parent of the LibraryEvent events and states of this package; each subclass carries its own data. */
public abstract class LibraryEvent {
}
