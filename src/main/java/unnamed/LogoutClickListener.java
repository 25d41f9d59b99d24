package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import com.google.gson.internal.SessionActions;

/** The positive button of the settings screen's logout dialog: signs the user out and opens the sign-in screen. */
public final class LogoutClickListener implements DialogInterface.OnClickListener {
    public final Activity activity;

    public LogoutClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        SessionActions.logout(activity);
    }
}
