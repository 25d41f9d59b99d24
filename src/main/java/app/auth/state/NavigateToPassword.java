package app.auth.state;

/** Data class: Navigate to Password screen. */
public final class NavigateToPassword extends AuthEvent {
    /**
     * Stored as given; unlike NavigateToVerification, a null email is accepted.
     */
    public final String email;

    public NavigateToPassword(String email) {
        this.email = email;
    }
}
