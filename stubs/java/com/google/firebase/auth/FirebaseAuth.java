// Stand-in for Firebase Auth (com.google.firebase:firebase-auth), which no registry here serves. A sign-in
// service is not rebuilt: nobody is signed in, and signing in fails.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    /** The signed-in user; always none. */
    public final Object f = null;

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    /** Anonymous sign-in; fails, as Firebase Auth is not available. */
    public Task<Object> c() {
        return Tasks.forException(new IllegalStateException("Firebase Auth is not available"));
    }
}
