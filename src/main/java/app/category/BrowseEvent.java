package app.category;

/** Common parent of the BrowseEvent events and states of this package; each subclass carries its own data. */
public abstract class BrowseEvent {
}
