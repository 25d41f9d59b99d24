/*
 * Drives sign-in for the login screen. Each entry point first publishes a loading state on the
 * shared flow, then, only if authHelper has been set, hands the work to the matching provider
 * object inside it and routes the outcome to one DispatchingCallback. state and stateLogin are the
 * same flow object as mutableState, so every collector sees the same updates. When authHelper is
 * null, each method leaves the loading state shown and does nothing else, so the helper must be
 * assigned before any sign-in call.
 */
package app.profile2;

import android.app.Activity;

import androidx.appcompat.widget.g4_2;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.FirebaseAuth;

import com.google.firebase.auth.FirebaseUser;

import com.facebook.CallbackManager;

import app.callback.DispatchingCallback;
import social.SocialAuthModule;

import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

import app.init.GoogleSignInHelper;
import auth.AuthCallback;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.auth.provider.ProviderAuthClient;
import app.auth.state.OnToggleLoadingState;

import kotlin.jvm.internal.Intrinsics;


import app.errors.ErrorReporter;
import app.persistence.MultiTypeHandler;
import app.report.PromiseFailureListener;
import app.callbacks2.FacebookLoginCallback;
import app.account.TwitterLoginCallback;

public final class AuthViewModel extends ViewModel {
    public g4_2 authHelper;
    public final MutableStateFlow mutableState = StateFlowKt.MutableStateFlow(new OnToggleLoadingState(false));
    public final MutableStateFlow state = mutableState;
    /** The same flow, under the name the login screen's collector reads. */
    public final MutableStateFlow stateLogin = mutableState;
    /**
     * The flag is computed once, on the first isFeatureEnabled call, from
     * SelectorOptionsProvider.boolFlag, and the result is cached after that.
     */
    public final Lazy enabledFlag = LazyKt.lazy(SelectorOptionsProvider.boolFlag);
    /**
     * One callback object serves every sign-in route, so the result from any provider reaches the
     * same handler.
     */
    public final DispatchingCallback callback = new DispatchingCallback(this, 2);

    public final void launchSignIn() {
        mutableState.setValue(new OnToggleLoadingState(true));
        g4_2 helper;
        if ((helper = authHelper) != null) {
            helper.g = callback;
            Intrinsics.checkNotNullParameter((Fragment) helper.a, "fragment");
        }
    }

    /**
     * If there is a current Firebase user with an id who signed in anonymously, the user is
     * loaded through the sign-in module and the method returns. Otherwise it falls through to the
     * FirebaseAuth c() task, whose success and failure listeners both report to callback.
     */
    public final void restoreSession() {
        mutableState.setValue(new OnToggleLoadingState(true));
        g4_2 helper;
        if ((helper = authHelper) != null) {
            helper.g = callback;
            FirebaseUser currentUser;
            if ((currentUser = FirebaseAuth.getInstance().f) != null) {
                FirebaseUser user = currentUser;
                if (user.getUid() != null && FirebaseAuth.getInstance()
                        .f
                        .isAnonymous()) {
                    SocialAuthModule sharedHelper = (SocialAuthModule) helper.c;
                    currentUser = FirebaseAuth.getInstance().f;
                    // The uid is read again from a fresh FirebaseAuth lookup, and null is passed
                    // if that lookup yields no user.
                    sharedHelper.loadUser(currentUser != null ? currentUser.getUid() : null, callback);
                    return;
                }
            }
            // This handler receives both the helper and the callback, so it can act on the success
            // result with access to either.
            OnSuccessListener successListener = new MultiTypeHandler(5, helper, callback);

            FirebaseAuth.getInstance().c().addOnSuccessListener(successListener)
                    .addOnFailureListener(new PromiseFailureListener(callback, 1));
        }
    }

    public final void signUpWithFacebook() {
        mutableState.setValue(new OnToggleLoadingState(true));
        g4_2 helper;
        if ((helper = authHelper) != null) {
            Object[] logArgs = new Object[0];
            xy.c_2.a.c("AuthX signUpWithFacebook started", logArgs);
            Fragment fragment = (Fragment) helper.a;
            Activity activity = (Activity) helper.b;
            // Unlike the other routes, this one does not store callback on the helper; callback
            // and helper both go into FacebookLoginCallback instead.
            FacebookLoginCallback facebookCallback = new FacebookLoginCallback(2, callback, helper);

            g4_2.m((CallbackManager) helper.d, fragment, activity, facebookCallback);
        }
    }

    public final void signInWithGoogle() {
        mutableState.setValue(new OnToggleLoadingState(true));
        g4_2 helper = authHelper;
        if (helper != null) {
            helper.g = callback;
            GoogleSignInHelper googleSignInHelper = (GoogleSignInHelper) helper.f;
            // Kind 1 is passed here, while signInWithProvider builds the same callback class with
            // kind 0.
            TwitterLoginCallback loginCallback = new TwitterLoginCallback(helper, callback, 1);
            // checkPlayServices starts the Google sign-in; the account's token, or the failure,
            // reaches the login callback.
            googleSignInHelper.checkPlayServices(new AuthCallback() {
                @Override
                public void success(Object result) {
                    loginCallback.success(result);
                }

                @Override
                public void reject(String errorCode, String errorMessage, Throwable error) {
                    loginCallback.reject(errorCode, errorMessage, error);
                }
            });
        }
    }

    public final void signInWithProvider() {
        mutableState.setValue(new OnToggleLoadingState(true));
        DispatchingCallback cb = callback;
        g4_2 helper = authHelper;
        if (helper != null) {
            // Any exception from the cast or from starting the provider sign-in is caught. onError
            // is called with three nulls and the exception is reported, so the screen still gets
            // an error outcome.
            try {
                ProviderAuthClient providerClient = (ProviderAuthClient) helper.e;
                TwitterLoginCallback loginCallback = new TwitterLoginCallback(helper, cb, 0);

                providerClient.signIn(loginCallback);
            } catch (Exception exception) {
                cb.onError(null, null, null);
                ErrorReporter.reportException(exception);
            }
        }
    }

    public final boolean isFeatureEnabled() {
        // The lazy value must be a non-null Boolean, since unboxing a null would throw.
        return (Boolean) enabledFlag.getValue();
    }

}
