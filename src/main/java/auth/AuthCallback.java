package auth;

/** A sign-in caller's AuthPromise; error is its reject under the name the sign-in helpers call. */
public interface AuthCallback extends AuthPromise {
    default void error(String errorCode, String errorMessage, Throwable error) {
        reject(errorCode, errorMessage, error);
    }
}
