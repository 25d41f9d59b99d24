package social;

import android.content.Context;

import com.bellador.app.MainApplication;
import com.bellador.app.model.common.events.SignupMethodType;

import app.network.call.ApiResponse2;
import app.prefs.AppPreferences;
import auth.AuthPromise;
import app.network.ApiFactory;
import com.bellador.app.model.api.response.auth.AnonymousLoginRequest;
import com.bellador.app.model.api.response.auth.LoginResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The sign-in module that the social sign-in steps (Google, Facebook, e-mail, anonymous) report to:
 * it records how the member signed up and answers the step's promise with the login response.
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

    /** Answers the promise with the login response body. */
    public void onLoginSuccess(AuthPromise promise, ApiResponse2 response, String signupMethod, boolean isSignUp) {
        promise.success(response != null ? response.body : null);
    }

    /**
     * Logs the anonymously signed-in member in with its anonymous id: the promise gets the login
     * response, or the failure.
     */
    public void loadUser(String anonymousId, AuthPromise promise) {
        ApiFactory.getDefaultApi(MainApplication.appContext)
                .authenticateAnonymously(new AnonymousLoginRequest(anonymousId))
                .enqueue(new Callback<LoginResponse>() {
                    @Override
                    public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                        if (response.isSuccessful()) {
                            promise.success(response.body());
                        } else {
                            promise.reject(String.valueOf(response.code()), response.message(), null);
                        }
                    }

                    @Override
                    public void onFailure(Call<LoginResponse> call, Throwable error) {
                        onLoginError(error, promise);
                    }
                });
    }

    /** Rejects the promise with the failure's message. */
    public void onLoginError(Throwable error, AuthPromise promise) {
        promise.reject(null, error != null ? error.getLocalizedMessage() : null, error);
    }
}
