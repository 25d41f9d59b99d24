package app.reader.session;

/** Shows the reader's reading-time figures on screen (ReadingTimeTicker). */
public interface SessionListener {
    void showElapsedTime(long seconds);

    void showText(String text);

    /** A change of the timer's state, such as "timer paused", shown as text. */
    default void onStatus(String status) {
        showText(status);
    }
}
