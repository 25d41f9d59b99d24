/*
 * Password reset event with an email error message; the constructor throws on null.
 */
package app.auth.state;

import kotlin.jvm.internal.Intrinsics;

public final class OnEmailError   extends PasswordResetEvent {
    public final String error;

    public OnEmailError(String error) {
        Intrinsics.checkNotNullParameter(error, "error");
        this.error = error;
    }

}
