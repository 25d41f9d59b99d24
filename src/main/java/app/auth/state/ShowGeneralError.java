/*
 * Auth event with a general error message; the constructor throws on null.
 */
package app.auth.state;

import kotlin.jvm.internal.Intrinsics;

public final class ShowGeneralError extends AuthEvent{
   public final String error;

    public ShowGeneralError(String error) {
        Intrinsics.checkNotNullParameter(error, "error");
        this.error = error;
    }

}
