package app.auth.state;

import kotlin.jvm.internal.Intrinsics;

/** Data class: display an error message (show error modal). */
public final class ShowError extends AuthEvent {
    public final String error;

     /**
      * Only null is rejected; an empty error string is still accepted.
      */
     public ShowError (String error) {
        Intrinsics.checkNotNullParameter(error, "error");
        this.error = error;
    }
}
