// Stand-in for Firebase Auth (com.google.firebase:firebase-auth), which no registry here serves. A sign-in
// service is not rebuilt: nobody is signed in (only a test may set the current user), and signing in fails.
package com.google.firebase.auth;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

public final class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    /** The signed-in user: none, unless a test's own call gives the service one (an anonymous session it restores). */
    public FirebaseUser f = null;

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    /** The Firebase Auth of an app; there is one, which never signs in. */
    public static FirebaseAuth getInstance(FirebaseApp app) {
        return INSTANCE;
    }

    /** A user's Firebase token; fails, as Firebase Auth is not available. */
    public Task<GetTokenResult> g(FirebaseUser user, boolean forceRefresh) {
        return Tasks.forException(new IllegalStateException("Firebase Auth is not available"));
    }

    /** Sign-in through an OAuth provider (its id, such as "twitter.com"); fails, as Firebase Auth is not available. */
    public Task<AuthResult> startActivityForSignInWithProvider(Activity activity, String providerId) {
        return Tasks.forException(new IllegalStateException("Firebase Auth is not available"));
    }

    /** Anonymous sign-in; fails, as Firebase Auth is not available. */
    public Task<Object> c() {
        return Tasks.forException(new IllegalStateException("Firebase Auth is not available"));
    }
}
