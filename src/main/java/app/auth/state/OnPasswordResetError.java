/*
 * Password reset event carrying an error message; a null message makes the constructor throw.
 */
package app.auth.state;

import kotlin.jvm.internal.Intrinsics;

public final class OnPasswordResetError extends  PasswordResetEvent {

    public final String error;
    public OnPasswordResetError(String error){
        Intrinsics.checkNotNullParameter(error, "error");
        this.error=error;
    }

}
