package signin;

import auth.AuthCallback;

/** An AuthCallback whose failures arrive as onError. */
public interface SignInCallback extends AuthCallback {
    void onError(String errorCode, String errorMessage, Throwable error);

    @Override
    default void reject(String errorCode, String errorMessage, Throwable error) {
        onError(errorCode, errorMessage, error);
    }
}
