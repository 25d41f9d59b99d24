// Stand-in for Firebase Auth's OAuth provider credential (com.google.firebase:firebase-auth), which no registry
// here serves: only the tokens the app reads.
package com.google.firebase.auth;

public abstract class OAuthCredential extends AuthCredential {
    public abstract String getIdToken();

    public abstract String getAccessToken();
}
