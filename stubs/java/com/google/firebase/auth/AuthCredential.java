// Stand-in for Firebase Auth's credential type (com.google.firebase:firebase-auth), which no registry here serves.
package com.google.firebase.auth;

public abstract class AuthCredential {
}
