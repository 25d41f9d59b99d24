package app.listeners;

/** Told, once a book action has run, whether the book was opened. */
public interface AuthListener {
    void onComplete(boolean opened);
}
