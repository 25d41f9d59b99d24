package social;

import android.content.Context;

import com.bellador.app.MainApplication;
import com.bellador.app.model.common.events.SignupMethodType;

import app.account.UserSessionManager;
import app.network.call.ApiResponse2;
import app.persistence.ReaderUtils;
import app.prefs.AppPreferences;
import app.report.SocialLoginCallback;
import app.ui.common.UserProfileHandler;
import auth.AuthPromise;
import app.network.ApiFactory;
import com.bellador.app.model.api.response.auth.AnonymousLoginRequest;
import com.bellador.app.model.api.response.auth.LoginResponse;
import com.bellador.app.model.api.response.profile.SampleProfile;
import com.bellador.app.model.common.AppUser;
import com.google.gson.Gson;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The sign-in module that the social sign-in steps (Google, Facebook, e-mail, anonymous) report to:
 * it records how the member signed up, stores the member with its profile and answers the step's promise.
 */
public class SocialAuthModule {
    /** Preference key of the way the member signed up (the method's analytical name). */
    public static final String SIGNUP_METHOD_KEY = "signup_method";

    /** Records the sign-up method of a successful login; a response without a body records nothing. */
    public static void storeSignupMethod(ApiResponse2 response, SignupMethodType method) {
        Context context = MainApplication.appContext;
        if (context != null && method != null && response != null && response.body != null) {
            AppPreferences.putString(context, SIGNUP_METHOD_KEY, method.getAnalyticalName());
        }
    }

    /**
     * Stores the member of the login's token (KEY_USER, the session HeadersInterceptor sends) and loads its
     * profile into it through UserProfileHandler; the promise gets the login response once the profile is in,
     * or the failure. The success screen hands its SuccessAuthRequestModel, whose token has LoginResponse's name.
     */
    public void onLoginSuccess(AuthPromise promise, ApiResponse2 response, String signupMethod, boolean isSignUp) {
        Object body = response != null ? response.body : null;
        LoginResponse login = body == null || body instanceof LoginResponse ? (LoginResponse) body
                : new Gson().fromJson(new Gson().toJsonTree(body), LoginResponse.class);
        Context context = MainApplication.appContext;
        if (context == null || login == null || login.getToken() == null) {
            promise.success(body);
            return;
        }
        UserSessionManager.instance.saveUser(new AppUser(login.getToken()), context);
        ReaderUtils.enqueueLogRequest(ApiFactory.getLongTimeOutApi(context).getSampleProfile(), 7, "get_and_save_profile",
                new UserProfileHandler(context, login.getToken(), new Callback<SampleProfile>() {
                    @Override
                    public void onResponse(Call<SampleProfile> call, Response<SampleProfile> profile) {
                        promise.success(body);
                    }

                    @Override
                    public void onFailure(Call<SampleProfile> call, Throwable error) {
                        onLoginError(error, promise);
                    }
                }, false));
    }

    /**
     * Logs the anonymously signed-in member in with its anonymous id: SocialLoginCallback's anonymous kind
     * stores the member, or rejects the promise with the failure.
     */
    public void loadUser(String anonymousId, AuthPromise promise) {
        ApiFactory.getDefaultApi(MainApplication.appContext)
                .authenticateAnonymously(new AnonymousLoginRequest(anonymousId))
                .enqueue(new SocialLoginCallback(this, promise, 0));
    }

    /** Rejects the promise with the failure's message. */
    public void onLoginError(Throwable error, AuthPromise promise) {
        promise.reject(null, error != null ? error.getLocalizedMessage() : null, error);
    }
}
