/*
 * Stateless reset-password success event, exposed through one shared instance.
 */
package app.auth.state;

public final class OnResetPasswordSuccess    extends ResetPasswordEvent {
  public static final OnResetPasswordSuccess instance = new OnResetPasswordSuccess();

}
