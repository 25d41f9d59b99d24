package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

/** The OK button of the no-internet dialog: opens the system's wireless settings over the activity. */
public final class InternetDownClickListener implements DialogInterface.OnClickListener {
    private final Activity activity;

    public InternetDownClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            activity.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }
    }
}
