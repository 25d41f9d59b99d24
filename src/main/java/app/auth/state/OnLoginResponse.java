/*
 * Auth event wrapping an API LoginResponse. The constructor throws on null, so the final field is
 * never null.
 */
package app.auth.state;

import com.bellador.app.model.api.response.auth.LoginResponse;

import kotlin.jvm.internal.Intrinsics;

public final class OnLoginResponse extends AuthEvent{

    public final LoginResponse loginResponse;


    public OnLoginResponse(LoginResponse loginResponse) {
        Intrinsics.checkNotNullParameter(loginResponse, "loginResponse");
        this.loginResponse = loginResponse;
    }

}
