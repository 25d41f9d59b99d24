package app.auth.provider;

import android.app.Activity;

import com.google.firebase.auth.FirebaseAuth;

import app.runtime.DispatchingLambda;
import auth.AuthPromise;

/**
 * Sign-in through an OAuth provider (Twitter) with Firebase Auth, the provider module (e) of a
 * sign-in screen's holder. The provider's result goes to DispatchingLambda kind 10, which asks for
 * the user's Firebase token; TokenResultListener then hands the tokens to callback. A failed
 * provider sign-in rejects callback.
 */
public final class ProviderAuthClient {
    public final Activity activity;
    /** The callback of the sign-in in progress. */
    public AuthPromise callback;

    public ProviderAuthClient(Activity activity) {
        this.activity = activity;
    }

    public final void signIn(AuthPromise callback) {
        this.callback = callback;
        FirebaseAuth.getInstance().startActivityForSignInWithProvider(activity, "twitter.com")
                .addOnSuccessListener(result -> new DispatchingLambda(this, 10).invoke(result))
                .addOnFailureListener(error -> callback.reject(null, error.getMessage(), error));
    }
}
