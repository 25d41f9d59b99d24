/*
 * Auth event carrying an email for email login; null is not rejected.
 */
package app.auth.state;

public final class NavigateToEmailLogin extends AuthEvent {
    public final String email;

    public NavigateToEmailLogin(String email) {
        this.email = email;
    }
}
