// Stand-in for a Firebase Auth user's token result (com.google.firebase:firebase-auth), which no registry here
// serves: only the token the app reads.
package com.google.firebase.auth;

public interface GetTokenResult {
    String getToken();
}
