package app.category.state;

/** Common parent of the ReadingGoalEvent events and states of this package; each subclass carries its own data. */
public abstract class ReadingGoalEvent {
}
