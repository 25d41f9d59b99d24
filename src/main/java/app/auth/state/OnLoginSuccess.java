/*
 * Login event carrying a SuccessAuthRequestModel; the constructor does not reject a null model.
 */
package app.auth.state;

import com.bellador.app.model.api.request.auth.SuccessAuthRequestModel;

public final class OnLoginSuccess extends LoginEvent {
    public final SuccessAuthRequestModel authRequestModel;

    public OnLoginSuccess(SuccessAuthRequestModel authRequestModel) {
        this.authRequestModel = authRequestModel;
    }

}
