// Stand-in for Firebase Realtime Database's DatabaseException (com.google.firebase:firebase-database,
// not served here): the error a database call throws on bad input.
package com.google.firebase.database;

public class DatabaseException extends RuntimeException {
    public DatabaseException(String message) {
        super(message);
    }
}
