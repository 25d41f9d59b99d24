package app.actions;

/** A callback that runs when a sheet or drag gesture completes its action. */
public interface ActionCallback {
}
