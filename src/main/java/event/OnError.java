/*
 * Event carrying an error message, which may be null and is not checked.
 */
package event;

public final class OnError extends Event {
    public final String message;

    public OnError(String message) {
        super();
        this.message = message;
    }
}
