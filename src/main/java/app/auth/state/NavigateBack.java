/*
 * Stateless auth event for going back; callers can share the static instance.
 */
package app.auth.state;

public final class NavigateBack extends AuthEvent{
  public static final NavigateBack instance= new NavigateBack();
}
