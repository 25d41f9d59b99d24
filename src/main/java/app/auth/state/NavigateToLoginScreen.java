/*
 * Login event holding an email for the login screen, with value semantics. equals, hashCode and
 * toString depend only on the email, and a null email is accepted.
 */
package app.auth.state;

import kotlin.jvm.internal.Intrinsics;

/** Data class: Navigate to login screen screen. */
public final class NavigateToLoginScreen extends LoginEvent {
    public final String email;

    public NavigateToLoginScreen(String email) {
        this.email = email;
    }
    @Override
    public java.lang.String toString() {
        return "NavigateToLoginScreen(email=" + this.email + ")";
    }

    @Override
    public int hashCode() {
        // A null email hashes to 0, which matches equals treating two null emails as equal.
        return (this.email == null) ? 0 : this.email.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof NavigateToLoginScreen))
            return false;
        NavigateToLoginScreen that = (NavigateToLoginScreen)other;
        return !Intrinsics.areEqual(this.email, that.email) ? false : true;
    }
}
