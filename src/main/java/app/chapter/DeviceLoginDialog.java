package app.chapter;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.facebook.login.DeviceAuthDialog;
import com.facebook.login.LoginClient;

/**
 * Facebook's device login dialog with the parts its confirmation click (ActionDialogClickListener
 * case 9) uses: the dialog it shows, the login request it started last (pendingJob), createView to
 * build the login view again and applyJob to start that request anew.
 */
public class DeviceLoginDialog extends DeviceAuthDialog {
    public static final int DEFAULT_FLAG = 0;

    public Dialog dialog;
    public PendingLoginRequest pendingJob;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = super.onCreateDialog(savedInstanceState);
        return dialog;
    }

    @Override
    public void startLogin(LoginClient.Request request) {
        pendingJob = new PendingLoginRequest(request);
        super.startLogin(request);
    }

    /** The login view, smart login or not. */
    public View createView(boolean isSmartLogin) {
        return initializeContentView(isSmartLogin);
    }

    /** Starts the given login request again. */
    public void applyJob(PendingLoginRequest job) {
        startLogin(job.request);
    }
}
