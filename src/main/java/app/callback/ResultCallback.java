package app.callback;

/** Turns one value into another (the report encoders hand their records through it). */
public interface ResultCallback {
    Object apply(Object value);
}
