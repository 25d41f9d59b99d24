/*
 * Stateless PlayerEvent whose single shared INSTANCE is created when the class initializes.
 */
package audiobook;

public final class OnAudioBookClosed extends PlayerEvent {
    public static final OnAudioBookClosed INSTANCE;

    static {
        OnAudioBookClosed onAudioBookClosed = new OnAudioBookClosed();
        INSTANCE = onAudioBookClosed;
    }

    public OnAudioBookClosed() {
    }
}
