package app.chapter;

import com.facebook.login.LoginClient;

/** A Facebook device login request waiting in DeviceLoginDialog until the user confirms. */
public final class ChapterSelectionJob {
    public final LoginClient.Request request;

    public ChapterSelectionJob(LoginClient.Request request) {
        this.request = request;
    }
}
