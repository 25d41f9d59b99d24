package app.auth.state;

/** Common parent of the LoginEvent events and states of this package; each subclass carries its own data. */
public abstract class LoginEvent {
}
