package app.chapter;

import com.facebook.login.LoginClient;

/** A Facebook device login request waiting in DeviceLoginDialog until the user confirms. */
public final class PendingLoginRequest {
    public final LoginClient.Request request;

    public PendingLoginRequest(LoginClient.Request request) {
        this.request = request;
    }
}
