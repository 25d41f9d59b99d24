package app.contest2;

/** Common parent of the ContestEvent events and states of this package; each subclass carries its own data. */
public abstract class ContestEvent {
}
