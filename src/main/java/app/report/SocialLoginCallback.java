/*
 * Receives the result of an authentication API call and settles an AuthPromise through the
 * SocialAuthModule owner. The type chosen at construction says which login method the call belongs
 * to. Kinds 0, 1, 3, 4 and default first let ApiErrorHandler vet the response, then store the
 * signup method and report success with that method's analytics name and a sign-up flag. Kind 2
 * skips both, resolving the promise directly with the body. Every failure goes to
 * owner.onLoginError with the same promise. SocialLoginTokenListener creates kinds 3 and 4.
 */
package app.report;

import com.bellador.app.model.api.base.ExceptionWithResponse;
import com.bellador.app.model.api.response.auth.LoginResponse;
import com.bellador.app.model.common.events.SignupMethodType;

import kotlin.jvm.internal.Intrinsics;
import social.SocialAuthModule;
import auth.AuthPromise;
import app.network.call.ApiCall;
import app.network.call.ApiCallback;
import app.network.call.ApiResponse2;
import app.util6.ApiErrorHandler;
import app.analytics.EventLogger;


public final class SocialLoginCallback implements ApiCallback {
    /**
     * Maps to the login method: 0 anonymous, 1 email, 2 direct body pass-through, 3 Facebook, 4
     * Google, any other value Twitter.
     */
    public final int type;
    public final AuthPromise promise;
    public final SocialAuthModule owner;

    /**
     * Used when the login kind varies, such as the Facebook (3) and Google (4) requests.
     */
    public SocialLoginCallback(SocialAuthModule owner, AuthPromise promise, int kind) {
        this.type = kind;
        this.owner = owner;
        this.promise = promise;
    }

    @Override
    public final void onFailure(ApiCall call, Throwable failure) {
        // Kind 2 logs the failure through EventLogger before reporting it; every other kind only
        // checks the arguments for null.
        switch (type) {
            case 0:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(failure, "t");
                owner.onLoginError(failure, promise);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(failure, "t");
                owner.onLoginError(failure, promise);
                return;
            case 2:
                EventLogger.logError(call, "call", failure, "t", failure);
                owner.onLoginError(failure, promise);
                return;
            case 3:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(failure, "t");
                owner.onLoginError(failure, promise);
                return;
            case 4:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(failure, "t");
                owner.onLoginError(failure, promise);
                return;
            default:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(failure, "t");
                owner.onLoginError(failure, promise);
                return;
        }
    }

    /**
     * Fixes type 2, for calls whose successful body goes straight to the promise without signup
     * bookkeeping.
     */
    public SocialLoginCallback(AuthPromise promise, SocialAuthModule owner) {
        type = 2;
        this.promise = promise;
        this.owner = owner;
    }

    @Override
    public final void onResponse(ApiCall call, ApiResponse2 response) {
        // Stays null unless a LoginResponse body is present, and null is later treated as not a
        // sign-up.
        Boolean bool = null;
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                // When the handler returns false, this method returns without touching the
                // promise.
                if (ApiErrorHandler.handle(new ExceptionWithResponse(response), response, this, call)) {
                    SignupMethodType signupMethodType = SignupMethodType.ANONYMOUS;
                    // storeSignupMethod is static, so getClass() here acts only as a null check on
                    // owner.
                    owner.getClass();
                    SocialAuthModule.storeSignupMethod(response, signupMethodType);
                    // Anonymous login always reports false for the sign-up flag.
                    owner.onLoginSuccess(promise, response, signupMethodType.getAnalyticalName(), false);
                    return;
                }
                return;
            case 1:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                if (ApiErrorHandler.handle(new ExceptionWithResponse(response), response, this, call)) {
                    LoginResponse loginResponse = (LoginResponse) response.body;
                    if (loginResponse != null) {
                        bool = Boolean.valueOf(loginResponse.isSignUp());
                    }
                    SignupMethodType signupMethodType2 = SignupMethodType.EMAIL;
                    // Comparing with TRUE turns a missing body into false: a null body gives bool
                    // null and false, while a body with isSignUp true gives true.
                    boolean areEqual = Intrinsics.areEqual(bool, Boolean.TRUE);
                    owner.getClass();
                    SocialAuthModule.storeSignupMethod(response, signupMethodType2);
                    owner.onLoginSuccess(promise, response, signupMethodType2.getAnalyticalName(), areEqual);
                    return;
                }
                return;
            case 2:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                // Success is judged only by the raw response. Otherwise the response is wrapped in
                // ExceptionWithResponse and sent through onFailure, which for type 2 logs it and
                // then calls onLoginError.
                if (response.raw.isSuccessful()) {
                    promise.success(response.body);
                    return;
                } else {
                    onFailure(call, new ExceptionWithResponse(response));
                    return;
                }
            case 3:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                if (ApiErrorHandler.handle(new ExceptionWithResponse(response), response, this, call)) {
                    LoginResponse loginResponse2 = (LoginResponse) response.body;
                    if (loginResponse2 != null) {
                        bool = Boolean.valueOf(loginResponse2.isSignUp());
                    }
                    // Same flow as the email case, recorded as a Facebook login.
                    SignupMethodType signupMethodType3 = SignupMethodType.FACEBOOK;
                    boolean areEqual2 = Intrinsics.areEqual(bool, Boolean.TRUE);
                    owner.getClass();
                    SocialAuthModule.storeSignupMethod(response, signupMethodType3);
                    owner.onLoginSuccess(promise, response, signupMethodType3.getAnalyticalName(), areEqual2);
                    return;
                }
                return;
            case 4:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                if (ApiErrorHandler.handle(new ExceptionWithResponse(response), response, this, call)) {
                    LoginResponse loginResponse3 = (LoginResponse) response.body;
                    if (loginResponse3 != null) {
                        bool = Boolean.valueOf(loginResponse3.isSignUp());
                    }
                    // Same flow, recorded as a Google login.
                    SignupMethodType signupMethodType4 = SignupMethodType.GOOGLE;
                    boolean areEqual3 = Intrinsics.areEqual(bool, Boolean.TRUE);
                    owner.getClass();
                    SocialAuthModule.storeSignupMethod(response, signupMethodType4);
                    owner.onLoginSuccess(promise, response, signupMethodType4.getAnalyticalName(), areEqual3);
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                if (ApiErrorHandler.handle(new ExceptionWithResponse(response), response, this, call)) {
                    LoginResponse loginResponse5 = (LoginResponse) response.body;
                    if (loginResponse5 != null) {
                        bool = Boolean.valueOf(loginResponse5.isSignUp());
                    }
                    // Any type outside 0 to 4 is recorded as a Twitter login.
                    SignupMethodType signupMethodType6 = SignupMethodType.TWITTER;
                    boolean areEqual5 = Intrinsics.areEqual(bool, Boolean.TRUE);
                    owner.getClass();
                    SocialAuthModule.storeSignupMethod(response, signupMethodType6);
                    owner.onLoginSuccess(promise, response, signupMethodType6.getAnalyticalName(), areEqual5);
                    return;
                }
                return;
        }
    }
}
