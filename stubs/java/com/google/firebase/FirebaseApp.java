// Stand-in for Firebase's app registry (com.google.firebase:firebase-common), which no registry here serves.
// No Firebase app is ever initialised, so asking for one by name fails.
package com.google.firebase;

public final class FirebaseApp {
    private FirebaseApp() {
    }

    public static FirebaseApp getInstance(String name) {
        throw new IllegalStateException("FirebaseApp with name " + name + " doesn't exist.");
    }
}
