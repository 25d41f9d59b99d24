/*
 * Password reset event carrying the new password input; the constructor throws if it is null.
 */
package app.auth.state;

import kotlin.jvm.internal.Intrinsics;

public final class OnPasswordChanged extends  PasswordResetEvent {

    public final String password;
    public OnPasswordChanged(String password){
        Intrinsics.checkNotNullParameter(password, "password");
        this.password=password;
    }

}
