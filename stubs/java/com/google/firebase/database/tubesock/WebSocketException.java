// Stand-in for Firebase Realtime Database's WebSocketException (firebase-database, not served here).
package com.google.firebase.database.tubesock;

/** A web socket failed. */
public class WebSocketException extends RuntimeException {
    public WebSocketException(String message) {
        super(message);
    }

    public WebSocketException(String message, Throwable cause) {
        super(message, cause);
    }
}
