package login;

import android.content.Context;

import com.bellador.app.MainApplication;
import com.bellador.app.model.api.request.auth.login.LoginTwitterRequest;

import app.livedata.StringCallback;
import app.network.ApiFactory;
import app.report.SocialLoginCallback;
import auth.AuthPromise;
import social.SocialAuthModule;

/**
 * Receives the advertising id and sends it, with the Twitter session's token, secret and Firebase
 * token, as the Twitter login request. The answer reaches the promise through the module.
 */
public final class TwitterLoginTask implements StringCallback {
    public final String authToken;
    public final String authSecret;
    public final String firebaseAuthToken;
    public final SocialAuthModule owner;
    public final AuthPromise promise;

    public TwitterLoginTask(String authToken, String authSecret, String firebaseAuthToken, SocialAuthModule owner, AuthPromise promise) {
        this.authToken = authToken;
        this.authSecret = authSecret;
        this.firebaseAuthToken = firebaseAuthToken;
        this.owner = owner;
        this.promise = promise;
    }

    @Override
    public final void accept(String advertisingId) {
        Context context = MainApplication.appContext;
        // Kind 5 is SocialLoginCallback's Twitter answer.
        ApiFactory.getDefaultApi(context)
                .signUpWithTwitter(new LoginTwitterRequest(authToken, authSecret, advertisingId, firebaseAuthToken))
                .enqueue(new SocialLoginCallback(owner, promise, 5));
    }
}
