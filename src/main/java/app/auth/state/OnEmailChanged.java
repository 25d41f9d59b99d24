package app.auth.state;

/** Data class: Update email input. */
public final class OnEmailChanged extends LoginEvent {
    /**
     * The current email input as given; null and empty values are accepted.
     */
    public final String email;

    public OnEmailChanged(String email) {
        this.email = email;
    }
}
