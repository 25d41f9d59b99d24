package com.instabug.library.sessionreplay.monitoring;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A base exception that carries an error code
 *
 * @param code    the error code of this exception
 * @param message a meaningful message that describes this exception
 */
public abstract class SessionReplayException extends Exception {

    /**
     * Kept apart from the message. getErrorCode returns the code exactly as passed in.
     */
    private final String errorCode;

    /**
     * Code and message must be non-null; cause may be null.
     */
    public SessionReplayException(@NonNull String code, @NonNull String message, @Nullable Throwable cause) {
        super(message, cause);
        this.errorCode = code;
    }

    public final String getErrorCode() {
        return errorCode;
    }
}
