package app.auth.state;

/** Data class: Toggle "remember me" checkbox. */
public final class RememberMeChanged extends AuthEvent {
    /**
     * The checkbox's new state, stored as passed; true means checked.
     */
    public final boolean isRemembered;

    public RememberMeChanged(boolean checked) {
        this.isRemembered = checked;
    }
}
