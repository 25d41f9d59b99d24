/*
 * Password reset event with two shared instances, first and second, told apart only by identity.
 */
package app.auth.state;

public final class ResetPasswordStep extends  PasswordResetEvent{
    public static final ResetPasswordStep first= new ResetPasswordStep();
    public static final ResetPasswordStep second= new ResetPasswordStep();
}
