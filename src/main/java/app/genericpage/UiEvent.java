package app.genericpage;

/** Common parent of the UiEvent events and states of this package; each subclass carries its own data. */
public abstract class UiEvent {
}
