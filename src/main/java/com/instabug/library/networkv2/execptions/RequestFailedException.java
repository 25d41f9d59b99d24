/*
 * Unchecked wrapper for a failed request; the constructor takes the cause before the message.
 */
package com.instabug.library.networkv2.execptions;

public final class RequestFailedException extends RuntimeException {
    public RequestFailedException(Throwable throwable, String message) {
        super(message, throwable);
    }
}
