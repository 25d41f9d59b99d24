package app.auth.state;

/** Common parent of the AuthEvent events and states of this package; each subclass carries its own data. */
public abstract class AuthEvent {
}
