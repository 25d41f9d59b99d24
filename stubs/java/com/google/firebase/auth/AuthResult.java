// Stand-in for the result of a Firebase Auth sign-in (com.google.firebase:firebase-auth), which no registry here
// serves: only the credential the app reads.
package com.google.firebase.auth;

public interface AuthResult {
    AuthCredential getCredential();
}
