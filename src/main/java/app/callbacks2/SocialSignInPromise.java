/*
 * AuthPromise whose kind picks one of three roles for the untyped host and delegate. Kinds 0 and 1
 * receive the outcome of Twitter and Google sign-in on the social connections screen. For them, a
 * non-null session or token is sent to the server as a link request answered by
 * ProfilePictureCallback, and a null result or a rejection only hides the loading indicator. Any
 * other kind starts Google sign-in through a GoogleSignInHelper on success, and on rejection
 * reports the error and forwards it to a wrapped AuthPromise.
 */
package app.callbacks2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.bellador.app.R;
import com.bellador.app.model.api.request.setting.ConnectSocialWithToken;
import com.bellador.app.model.api.request.setting.ConnectTwitterRequest;
import com.bellador.app.model.api.response.TwitterSession;
import com.bellador.app.model.common.SocialConnection;
import com.bellador.app.ui.activities.setting.EditSocialConnectivityActivity;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import auth.AuthPromise;

import app.errors.ErrorReporter;

import app.init.GoogleSignInHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import app.network.ApiFactory;
import kotlin.jvm.internal.Intrinsics;



public final class SocialSignInPromise implements AuthPromise {
    /**
     * 0: Twitter, 1: Google, otherwise: start Google sign-in and relay rejections.
     */
    public final int kind;
    /**
     * EditSocialConnectivityActivity for kinds 0 and 1, and GoogleSignInHelper on the success path
     * of other kinds.
     */
    public final Object host;
    /**
     * SocialConnection for kinds 0 and 1, and the wrapped AuthPromise on the reject path of other
     * kinds.
     */
    public final Object delegate;

    public SocialSignInPromise(int i, Object obj, Object obj2) {
        this.kind = i;
        this.host = obj;
        this.delegate = obj2;
    }

    @Override
    public final void reject(String str, String str2, Throwable th2) {
        int i = this.kind;
        Object obj = this.host;
        switch (i) {
            case 0:
                ((EditSocialConnectivityActivity) obj).hideLoading();
                return;
            case 1:
                ((EditSocialConnectivityActivity) obj).hideLoading();
                return;
            default:
                // Reported first, then forwarded unchanged, so the wrapped promise sees the same
                // arguments.
                ErrorReporter.reportThrowable(th2);
                ((AuthPromise) this.delegate).reject(str, str2, th2);
                return;
        }
    }

    @Override
    public final void success(Object obj) {
        int i = this.kind;
        Object obj2 = this.delegate;
        Object obj3 = this.host;
        switch (i) {
            case 0:
                TwitterSession twitterSession = (TwitterSession) obj;
                // With a null session no request is made and only the indicator is hidden.
                if (twitterSession != null) {
                    EditSocialConnectivityActivity editSocialConnectivityActivity = (EditSocialConnectivityActivity) obj3;
                    SocialConnection socialConnection = (SocialConnection) obj2;
                    // getClass() throws NullPointerException if the activity is null.
                    editSocialConnectivityActivity.getClass();
                    Intrinsics.checkNotNullParameter(socialConnection, "socialConnection");
                    ApiFactory.getDefaultApi(editSocialConnectivityActivity).linkTwitterAccount(new ConnectTwitterRequest(twitterSession.getAuthToken(), twitterSession.getAuthToken())).enqueue(new ProfilePictureCallback(editSocialConnectivityActivity, socialConnection, 2));
                    return;
                }
                ((EditSocialConnectivityActivity) obj3).hideLoading();
                return;
            case 1:
                String str = (String) obj;
                // A null token string ends like a null Twitter session: no link request, and the
                // indicator is hidden.
                if (str != null) {
                    EditSocialConnectivityActivity editSocialConnectivityActivity2 = (EditSocialConnectivityActivity) obj3;
                    SocialConnection socialConnection2 = (SocialConnection) obj2;
                    editSocialConnectivityActivity2.getClass();
                    Intrinsics.checkNotNullParameter(socialConnection2, "socialConnection");
                    ApiFactory.getDefaultApi(editSocialConnectivityActivity2).linkGoogleAccount(new ConnectSocialWithToken(str)).enqueue(new ProfilePictureCallback(editSocialConnectivityActivity2, socialConnection2, 1));
                    return;
                }
                ((EditSocialConnectivityActivity) obj3).hideLoading();
                return;
            default:
                // The success value is ignored here; only the helper's activity, fragment and
                // client are used.
                GoogleSignInHelper googleSignInHelper = (GoogleSignInHelper) obj3;
                googleSignInHelper.getClass();
                // Build sign-in options from the defaults, requesting an ID token for the web client id
                GoogleSignInOptions defaultOptions = GoogleSignInOptions.DEFAULT_SIGN_IN;
                Activity activity = googleSignInHelper.activity;
                // Without an activity this yields the text "null", and the options are built with
                // it before checkNotNull below throws NullPointerException.
                String clientId = String.valueOf(activity != null ? activity.getString(R.string.default_web_client_id) : null);
                // If the defaults already name a server client id, it must equal the web client
                // id, or the builder throws "two different server client ids provided". The email
                // scope is added, and the ID token request adds the openid scope.
                GoogleSignInOptions options = new GoogleSignInOptions.Builder(defaultOptions)
                        .requestIdToken(clientId).requestEmail().build();
                Intrinsics.checkNotNull(activity);
                // Any account still signed in is signed out first, so the chooser always shows.
                (googleSignInHelper.resultHandler = GoogleSignIn.getClient(activity, options)).signOut();
                GoogleSignInClient signInClient = googleSignInHelper.resultHandler;
                Intent intent = signInClient != null ? signInClient.getSignInIntent() : null;
                Fragment fragment = googleSignInHelper.fragment;
                // With a fragment set, the sign-in result is delivered to the fragment's
                // onActivityResult, otherwise to the activity's; in both cases the result handler
                // must match request code 9001.
                if (fragment == null) {
                    activity.startActivityForResult(intent, 9001);
                } else {
                    // The intent is checked for null only on the fragment path.
                    Intrinsics.checkNotNull(intent);
                    fragment.startActivityForResult(intent, 9001);
                }
                return;
        }
    }
}
