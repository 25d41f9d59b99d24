/*
 * Facebook login callback whose kind chooses one of three flows that share the untyped target and
 * extra fields. Kind 0 links the Facebook account from the social connections screen and leaves
 * the server reply to ProfilePictureCallback. Kind 1 calls a function with a FragmentActivity on
 * every outcome. Any other kind settles an AuthPromise, either directly on cancel and error or, on
 * success, by starting an AdvertisingIdFetcher that carries the token onward inside a
 * SocialLoginTokenListener.
 */
package app.callbacks2;

import android.content.Context;

import androidx.appcompat.widget.g4_2;
import androidx.fragment.app.FragmentActivity;

import com.bellador.app.MainApplication;
import com.bellador.app.model.api.request.setting.ConnectSocialWithToken;
import com.bellador.app.model.common.SocialConnection;
import com.bellador.app.ui.activities.setting.EditSocialConnectivityActivity;
import com.facebook.FacebookException;

import auth.AuthPromise;

import app.callback.DispatchingCallback;

import app.init.AdvertisingIdFetcher;

import java.lang.ref.WeakReference;

import app.report.SocialLoginTokenListener;

import app.network.ApiFactory;

import kotlin.jvm.internal.Intrinsics;
import social.SocialAuthModule;


import com.facebook.AccessToken;
import com.facebook.FacebookCallback;
import com.facebook.login.LoginResult;


public final class FacebookLoginCallback implements FacebookCallback {
    /**
     * For 0, target is the EditSocialConnectivityActivity and extra a SocialConnection; for 1,
     * target is a Function1 and extra a FragmentActivity; otherwise target is an AuthPromise and
     * extra a g4_2.
     */
    public final int kind;
    public final Object target;
    public final Object extra;

    public FacebookLoginCallback(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.extra = obj2;
    }

    @Override
    public final void onCancel() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((EditSocialConnectivityActivity) obj).hideLoading();
                return;
            case 1:
                ((kotlin.jvm.functions.Function1) obj).invoke((FragmentActivity) this.extra);
                return;
            default:
                ((AuthPromise) obj).success(null);
                xy.c_2.a.c("AuthX signUpWithFacebook  onCancel ", new Object[0]);
                return;
        }
    }

    public final void handleSignInResult(LoginResult result) {
        AccessToken token = result.getAccessToken();
        int i = this.kind;
        Object obj = this.target;
        Object obj2 = this.extra;
        switch (i) {
            case 0:
                EditSocialConnectivityActivity editSocialConnectivityActivity = (EditSocialConnectivityActivity) obj;
                SocialConnection socialConnection = (SocialConnection) obj2;
                // getClass() throws NullPointerException when the activity is null, before any
                // request is built.
                editSocialConnectivityActivity.getClass();
                Intrinsics.checkNotNullParameter(socialConnection, "socialConnection");
                // A result without an access token still sends the link request, with a null
                // token.
                ApiFactory.getDefaultApi(editSocialConnectivityActivity).linkFacebookAccount(new ConnectSocialWithToken(token != null ? token.getToken() : null)).enqueue(new ProfilePictureCallback(editSocialConnectivityActivity, socialConnection, 0));
                return;
            default:
                String str = token.getToken();
                // The c field of the g4_2 extra must hold the SocialAuthModule.
                SocialAuthModule authModule = (SocialAuthModule) ((g4_2) obj2).c;
                AuthPromise promise = (AuthPromise) obj;
                authModule.getClass();
                Intrinsics.checkNotNullParameter(promise, "promise");
                Context context = MainApplication.appContext;
                // Throws if the static application context has not been set yet.
                Intrinsics.checkNotNull(context);
                SocialLoginTokenListener socialLoginTokenListener = new SocialLoginTokenListener(str, authModule, promise, 1);
                AdvertisingIdFetcher advertisingIdFetcher = new AdvertisingIdFetcher();
                advertisingIdFetcher.listener = socialLoginTokenListener;
                advertisingIdFetcher.contextRef = new WeakReference<>(context);
                // The token is not sent from here; it travels with the module and promise inside
                // the listener, and the fetcher is started with only a weak reference to the
                // application context.
                advertisingIdFetcher.execute();
                xy.c_2.a.c("AuthX signUpWithFacebook on success ", new Object[0]);
                return;
        }
    }

    @Override
    public final void onError(FacebookException facebookException) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((EditSocialConnectivityActivity) obj).hideLoading();
                return;
            case 1:
                ((kotlin.jvm.functions.Function1) obj).invoke((FragmentActivity) this.extra);
                return;
            default:
                String message = "AuthX signUpWithFacebook  on error " + facebookException.getLocalizedMessage();
                xy.c_2.a.c(message, new Object[0]);
                ((AuthPromise) obj).reject(null, null, facebookException);
                return;
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        switch (this.kind) {
            case 0:
                handleSignInResult((LoginResult) obj);
                return;
            case 1:
                ((kotlin.jvm.functions.Function1) this.target).invoke((FragmentActivity) this.extra);
                return;
            default:
                handleSignInResult((LoginResult) obj);
                return;
        }
    }

    /**
     * Fixes kind 2. The DispatchingCallback is stored as target and must implement AuthPromise, or
     * the casts in the default branches throw ClassCastException.
     */
    public FacebookLoginCallback(g4_2 g4, DispatchingCallback dispatchingCallback) {
        this.kind = 2;
        this.extra = g4;
        this.target = dispatchingCallback;
    }
}
