/*
 * Login event carrying a numeric error code; any int is accepted.
 */
package app.auth.state;

public final class OnErrorCode extends LoginEvent {
    public final int code;

    public OnErrorCode(int code) {
        this.code = code;
    }
}
