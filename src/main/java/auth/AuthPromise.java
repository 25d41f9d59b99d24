package auth;

/**
 * The answer of one sign-in step: success with its result (a token, a session), or reject with an
 * error code, a message and the cause.
 */
public interface AuthPromise {
    void success(Object result);

    void reject(String errorCode, String errorMessage, Throwable error);
}
