/*
 * Drives Google sign-in for a fragment or activity and reports the outcome through an
 * AuthCallback. checkPlayServices stores the callback and checks Play services availability. It
 * then either rejects with the status code and shows a resolution dialog, or resolves a promise
 * with true. handleSignInResult turns the sign-in intent into an account and continues on a new
 * thread through a PostAction. buildScopes formats OAuth scopes into one scope string.
 */
package app.init;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import actions.PostAction;

import app.callback.DispatchingCallback;
import app.callbacks2.SocialSignInPromise;

import auth.AuthCallback;
import auth.AuthPromise;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.common.GoogleApiAvailability;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;

import runtime.Intrinsics;

public final class GoogleSignInHelper {

    public final Fragment fragment;

    public final Activity activity;

    /**
     * Set by checkPlayServices; handleSignInResult sends ApiException errors here and drops them
     * while it is still null.
     */
    public AuthCallback authCallback;

    public GoogleSignInClient resultHandler;

    public GoogleSignInHelper(Fragment fragment, Activity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }

    /**
     * Builds "oauth2:" followed by each scope plus a space, then trims the ends; for example,
     * [email, profile] gives "oauth2:email profile", and an empty list gives "oauth2:".
     */
    public static String buildScopes(ArrayList scopes) {
        StringBuilder builder = new StringBuilder("oauth2:");
        int size = scopes.size();
        for (int i = 0; i < size; i++) {
            builder.append((String) scopes.get(i));
            builder.append(" ");
        }
        String text = builder.toString();
        Intrinsics.checkNotNullExpressionValue(text, "temp.toString()");
        // Trims leading and trailing whitespace
        int end = text.length() - 1;
        boolean startFound = false;
        int start = 0;
        while (start <= end) {
            boolean isBlank;
            // Any char with code 32 or below counts as blank, the same rule String.trim uses.
            if (Intrinsics.compare((int) text.charAt(!startFound ? start : end), 32) <= 0) {
                isBlank = true;
            } else {
                isBlank = false;
            }
            // The loop first advances start past leading blanks, then walks end backwards,
            // stopping at the first non-blank from the end or when start passes end.
            if (!startFound) {
                if (!isBlank) {
                    startFound = true;
                } else {
                    start++;
                }
            } else {
                if (!isBlank) {
                    break;
                }
                end--;
            }
        }
        return text.subSequence(start, end + 1).toString();
    }

    public final void handleSignInResult(Intent intent) {
        try {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(intent);
            Intrinsics.checkNotNullExpressionValue(task, "getSignedInAccountFromIntent(data)");
            // getResult throws ApiException when sign-in failed; the null check after it means
            // account is non-null from here on.
            Object result = task.getResult(ApiException.class);
            Intrinsics.checkNotNullExpressionValue(result, "task.getResult(ApiException::class.java)");
            GoogleSignInAccount account = (GoogleSignInAccount) result;
            DispatchingCallback dispatchingCallback = new DispatchingCallback(this, 0);
            // Account processing runs on a new plain thread rather than the caller's, and
            // DispatchingCallback built on this helper carries its outcome.
            new Thread(new PostAction(account, this, dispatchingCallback, 20)).start();
        } catch (ApiException e) {
            AuthCallback authCallback = this.authCallback;
            if (authCallback != null) {
                // The error code passed on is the numeric status code rendered as text.
                authCallback.error(String.valueOf(e.getStatusCode()), e.getMessage(), e);
            }
        }
    }

    public final void checkPlayServices(AuthCallback authCallback) {
        this.authCallback = authCallback;
        SocialSignInPromise promise = new SocialSignInPromise(2, this, authCallback);
        GoogleApiAvailability playServices = GoogleApiAvailability.getInstance();
        Activity activity = this.activity;
        Intrinsics.checkNotNull(activity);
        int status = playServices.isGooglePlayServicesAvailable(activity, GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE);
        // Status 0 means Play services are available (ConnectionResult.SUCCESS); any other value
        // is an error code.
        if (status != 0) {
            // The promise is rejected before the dialog is shown, so the caller learns of the
            // failure whatever the user does with the dialog.
            promise.reject("" + status, "Play services not available", null);
            Dialog dialog = playServices.getErrorDialog(activity, status, 2404, null);
            // getErrorDialog can return null when the status has no user resolution, so nothing is
            // shown then.
            if (dialog != null) {
                dialog.show();
            }
        } else {
            promise.success(Boolean.TRUE);
        }
    }

    /**
     * Starts Google sign-in, as checkPlayServices does, for a promise that is no AuthCallback (an
     * account linked from the social connections screen): the token or the failure reaches it.
     */
    public final void startSignIn(AuthPromise promise) {
        checkPlayServices(new AuthCallback() {
            @Override
            public void success(Object result) {
                promise.success(result);
            }

            @Override
            public void reject(String errorCode, String errorMessage, Throwable error) {
                promise.reject(errorCode, errorMessage, error);
            }
        });
    }
}
