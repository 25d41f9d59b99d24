package app.session;

/** Marker of the objects that take billing query results. */
public interface ResultCallback {
}
