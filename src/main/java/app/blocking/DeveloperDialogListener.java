/*
 * Handles both buttons of the developer-options warning dialog, choosing what to do by the action
 * number given at construction.
 */
package app.blocking;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import tw.Intrinsics;

public final class DeveloperDialogListener implements DialogInterface.OnClickListener {
    public final int action;
    public final DeveloperOptionsChecker owner;

    public DeveloperDialogListener(DeveloperOptionsChecker developerOptionsChecker, int i) {
        this.action = i;
        this.owner = developerOptionsChecker;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.action;
        DeveloperOptionsChecker developerOptionsChecker = this.owner;
        switch (i2) {
            // Action 0 opens the developer settings screen; if starting it throws, it falls back
            // to the general settings screen, and in both cases the activity is then finished.
            case 0:
                Intrinsics.checkNotNullParameter(developerOptionsChecker, "this$0");
                Activity activity = developerOptionsChecker.activity;
                try {
                    activity.startActivity(new Intent("android.settings.APPLICATION_DEVELOPMENT_SETTINGS"));
                } catch (Exception e) {
                    e.printStackTrace();
                    activity.startActivity(new Intent("android.settings.SETTINGS"));
                }
                activity.finish();
                return;
            // Any other action, such as the 1 used for the cancel button, only finishes the
            // activity, so declining the warning still leaves the screen.
            default:
                Intrinsics.checkNotNullParameter(developerOptionsChecker, "this$0");
                developerOptionsChecker.activity.finish();
                return;
        }
    }
}
