// Stand-in for Firebase Auth's signed-in user (com.google.firebase:firebase-auth), which no registry here serves.
// Only the members the app reads; FirebaseAuth's stand-in has a signed-in user only when a test gives it one.
package com.google.firebase.auth;

public abstract class FirebaseUser {
    /** The user's Firebase id. */
    public abstract String getUid();

    /** Whether the user signed in anonymously. */
    public abstract boolean isAnonymous();

    /** The name of the Firebase app the user belongs to. */
    public abstract String getAppName();
}
