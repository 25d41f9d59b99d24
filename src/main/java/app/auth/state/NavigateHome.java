package app.auth.state;

/** Data object: Navigate to Home screen. */
public final class NavigateHome extends LoginEvent {
   /**
    * Single shared instance; equals is not overridden, so equality is identity.
    */
   public static final NavigateHome instance = new NavigateHome();
}
