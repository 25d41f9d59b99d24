package app.callbacks2;

import android.accounts.Account;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.bellador.app.R;
import com.bellador.app.model.api.request.setting.ConnectSocialWithToken;
import com.bellador.app.model.api.request.setting.ConnectTwitterRequest;
import com.bellador.app.model.api.response.TwitterSession;
import com.bellador.app.model.common.SocialConnection;
import com.bellador.app.ui.activities.setting.EditSocialConnectivityActivity;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.i_2;
import com.google.android.gms.common.api.j_2;

import auth.AuthPromise;

import app.errors.ErrorReporter;

import app.init.GoogleSignInHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import app.network.ApiFactory;

import tw.m_2;

import wj.y_2;

/**
 * kind 0 links Twitter from a TwitterSession, and kind 1 links Google from a token string. Both
 * take host as the activity and delegate as the SocialConnection. Any other kind starts Google
 * sign-in, with host as GoogleSignInHelper and delegate as the AuthPromise to forward failures to.
 */
public final class SocialSignInPromise implements AuthPromise {
    public final int kind;
    public final Object host;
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
                // A null session or token means nothing to link. Loading is hidden and no request
                // is made.
                if (twitterSession != null) {
                    EditSocialConnectivityActivity editSocialConnectivityActivity = (EditSocialConnectivityActivity) obj3;
                    SocialConnection socialConnection = (SocialConnection) obj2;
                    editSocialConnectivityActivity.getClass();
                    m_2.i(socialConnection, "socialConnection");
                    ApiFactory.getDefaultApi(editSocialConnectivityActivity).linkTwitterAccount(new ConnectTwitterRequest(twitterSession.getAuthToken(), twitterSession.getAuthToken())).enqueue(new ProfilePictureCallback(editSocialConnectivityActivity, socialConnection, 2));
                    return;
                }
                ((EditSocialConnectivityActivity) obj3).hideLoading();
                return;
            case 1:
                String str = (String) obj;
                if (str != null) {
                    EditSocialConnectivityActivity editSocialConnectivityActivity2 = (EditSocialConnectivityActivity) obj3;
                    SocialConnection socialConnection2 = (SocialConnection) obj2;
                    editSocialConnectivityActivity2.getClass();
                    m_2.i(socialConnection2, "socialConnection");
                    ApiFactory.getDefaultApi(editSocialConnectivityActivity2).linkGoogleAccount(new ConnectSocialWithToken(str)).enqueue(new ProfilePictureCallback(editSocialConnectivityActivity2, socialConnection2, 1));
                    return;
                }
                ((EditSocialConnectivityActivity) obj3).hideLoading();
                return;
            default:
                GoogleSignInHelper googleSignInHelper = (GoogleSignInHelper) obj3;
                googleSignInHelper.getClass();
                // Build sign-in options from the defaults, requesting an ID token for the web client id
                GoogleSignInOptions defaultOptions = GoogleSignInOptions.l;
                new HashSet<>();
                new HashMap<>();
                zt.f_2.r(defaultOptions);
                ArrayList scopes = defaultOptions.c;
                Set scopeSet = new HashSet<>(scopes);
                String serverClientId = defaultOptions.h;
                Account account = defaultOptions.d;
                String hostedDomain = defaultOptions.i;
                HashMap extensions = GoogleSignInOptions.U(defaultOptions.j);
                String logSessionId = defaultOptions.k;
                Activity activity = googleSignInHelper.activity;
                Intent intent = null;
                // With no activity, String.valueOf yields the text "null", not null. Activity is
                // still required a few lines below.
                String clientId = String.valueOf(activity != null ? activity.getString(R.string.default_web_client_id) : null);
                zt.f_2.n(clientId);
                // If the defaults already name a server client id, it must equal the web client
                // id, or this check fails.
                zt.f_2.i("two different server client ids provided", serverClientId == null || serverClientId.equals(clientId));
                scopeSet.add(GoogleSignInOptions.m);
                // This runs after adding GoogleSignInOptions.m and before the check that may add
                // GoogleSignInOptions.n. When the set holds p, o is removed.
                if (scopeSet.contains(GoogleSignInOptions.p)) {
                    Scope scope = GoogleSignInOptions.o;
                    if (scopeSet.contains(scope)) {
                        scopeSet.remove(scope);
                    }
                }
                if (account == null || !scopeSet.isEmpty()) {
                    scopeSet.add(GoogleSignInOptions.n);
                }
                // The set removes duplicate scopes before the list is passed to the options.
                ArrayList scopeList = new ArrayList<>(scopeSet);
                boolean serverAuthCodeRequested = defaultOptions.f;
                boolean forceCodeForRefreshToken = defaultOptions.g;
                GoogleSignInOptions options = new GoogleSignInOptions(3, scopeList, account, true, serverAuthCodeRequested, forceCodeForRefreshToken, clientId, hostedDomain, extensions, logSessionId);
                m_2.f(activity);
                i_2 signInApi = xk.b_2.b;
                y_2 exceptionMapper = new y_2(7);
                Looper mainLooper = activity.getMainLooper();
                zt.f_2.s(mainLooper, "Looper must not be null.");
                j_2 settings = new j_2(exceptionMapper, mainLooper);
                (googleSignInHelper.resultHandler = new dl.a_2(activity, activity, signInApi, options, settings)).signOut();
                dl.a_2 signInClient = googleSignInHelper.resultHandler;
                if (signInClient != null) {
                    Context applicationContext = signInClient.getApplicationContext();
                    // c() must not return 0, or this throws. Its value minus one picks the intent.
                    // For example, 3 gives index 2 and the APPAUTH_SIGN_IN action, 4 gives the
                    // plain intent, and any other value gives the NO_IMPL action.
                    int implementation = signInClient.c();
                    int implementationIndex = implementation - 1;
                    if (implementation == 0) {
                        throw null;
                    }
                    if (implementationIndex != 2) {
                        if (implementationIndex != 3) {
                            GoogleSignInOptions apiOptions = (GoogleSignInOptions) signInClient.getApiOptions();
                            el.j_2.a.a("getNoImplementationSignInIntent()", new Object[0]);
                            intent = el.j_2.a(applicationContext, apiOptions);
                            intent.setAction("com.google.android.gms.auth.NO_IMPL");
                        } else {
                            intent = el.j_2.a(applicationContext, (GoogleSignInOptions) signInClient.getApiOptions());
                        }
                    } else {
                        GoogleSignInOptions apiOptions = (GoogleSignInOptions) signInClient.getApiOptions();
                        el.j_2.a.a("getFallbackSignInIntent()", new Object[0]);
                        intent = el.j_2.a(applicationContext, apiOptions);
                        intent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
                    }
                }
                // A fragment, when present, launches the intent so the result reaches the
                // fragment. Otherwise the activity launches it. Either way the result arrives with
                // request code 9001.
                Fragment fragment = googleSignInHelper.fragment;
                if (fragment == null) {
                    activity.startActivityForResult(intent, 9001);
                } else {
                    m_2.f(intent);
                    fragment.startActivityForResult(intent, 9001);
                }
                return;
        }
    }
}
