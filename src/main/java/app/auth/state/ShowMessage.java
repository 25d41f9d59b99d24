/*
 * Auth event carrying a message to show; null is not rejected.
 */
package app.auth.state;

public final class ShowMessage extends AuthEvent {
    public final String message;

    public ShowMessage(String message) {
        this.message = message;
    }

}
