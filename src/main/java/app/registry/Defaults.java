package app.registry;

/** Shared default value the continuations touch before answering. */
public final class Defaults {
    public static final Object value = new Object();

    private Defaults() {
    }
}
