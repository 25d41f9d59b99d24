/*
 * Password reset event carrying the new state of the remember toggle.
 */
package app.auth.state;

public final class OnRememberChanged extends PasswordResetEvent {

    public final boolean enabled;

    public OnRememberChanged(boolean enabled) {
        this.enabled = enabled;
    }

}
