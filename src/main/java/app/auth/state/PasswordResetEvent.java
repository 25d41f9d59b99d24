package app.auth.state;

/** Common parent of the PasswordResetEvent events and states of this package; each subclass carries its own data. */
public abstract class PasswordResetEvent {
}
