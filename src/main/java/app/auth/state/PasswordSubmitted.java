package app.auth.state;

import kotlin.jvm.internal.Intrinsics;

/** Data class: Handle password submission for login/signup. */
public final class PasswordSubmitted extends AuthEvent {
    public final String password;

    /**
     * Only null is rejected; an empty password still passes and is stored.
     */
    public PasswordSubmitted(String password) {
        Intrinsics.checkNotNullParameter(password, "password");
        this.password = password;
    }

}
