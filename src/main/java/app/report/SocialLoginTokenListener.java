/*
 * Takes a string value produced later in a social sign-in and sends a login request that pairs it
 * with the token stored at construction. Kind 0 sends a Google login answered by
 * SocialLoginCallback kind 4, and any other kind sends a Facebook login answered by kind 3. Both
 * pass on the same owner and promise, so the result settles that promise.
 */
package app.report;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;
import social.SocialAuthModule;
import auth.AuthPromise;
import app.livedata.StringCallback;
import app.network.ApiFactory;

import com.bellador.app.MainApplication;
import com.bellador.app.model.api.request.auth.login.LoginFacebookRequest;
import com.bellador.app.model.api.request.auth.login.LoginGoogleRequst;


public final class SocialLoginTokenListener implements StringCallback {
    public final int type;
    public final String token;
    public final SocialAuthModule owner;
    public final AuthPromise promise;

    /**
     * The token is fixed here and the value arrives with accept; both requests take them in the
     * order token, then value.
     */
    public SocialLoginTokenListener(String token, SocialAuthModule owner, AuthPromise promise, int kind) {
        this.type = kind;
        this.token = token;
        this.owner = owner;
        this.promise = promise;
    }

    @Override
    public final void accept(String value) {
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(promise, "$promise");
                Context context = MainApplication.appContext;
                // Throws if the static application context has not been set yet.
                Intrinsics.checkNotNull(context);
                // The request runs asynchronously, and accept returns as soon as it is queued.
                ApiFactory.getDefaultApi(context).loginGoogle(new LoginGoogleRequst(token, value)).enqueue(new SocialLoginCallback(owner, promise, 4));
                return;
            default:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(promise, "$promise");
                Context context2 = MainApplication.appContext;
                Intrinsics.checkNotNull(context2);
                ApiFactory.getDefaultApi(context2).loginFacebook(new LoginFacebookRequest(token, value)).enqueue(new SocialLoginCallback(owner, promise, 3));
                return;
        }
    }
}
