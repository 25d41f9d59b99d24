package app.auth.state;

/** Common parent of the ResetPasswordEvent events and states of this package; each subclass carries its own data. */
public abstract class ResetPasswordEvent {
}
