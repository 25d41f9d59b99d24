/*
 * Checks whether the device's developer options are on for a reader activity and, when they are,
 * shows a non-cancelable warning that leads either to settings or to closing the activity.
 * checkDeveloperOptions reads the global setting, sets developerEnabled, deletes matching
 * screenshot files and reports the block. pause and unregister remove the delayed runner's
 * callback from its handler, and unregister also drops the receiver and the dialog.
 */
package app.blocking;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.provider.Settings;

import com.bellador.app.R;
import com.bellador.reader.ui.activity.ReaderActivity;

import h.CarModeReceiverBase;

import app.analytics.AnalyticsTracker;
import app.contest.LazyInitializer;

import sl.AdjustManager;
import kotlin.Lazy;

import tw.Intrinsics;

import java.io.File;
import java.util.regex.Pattern;

public final class DeveloperOptionsChecker {
    public AlertDialog dialog;
    public boolean developerEnabled;
    public final Activity activity;
    /**
     * Created on the first getValue, so pause or unregister create the runner if nothing has asked
     * for it before.
     */
    public final Lazy delayedRunner;
    public final CarModeReceiverBase settingsReceiver;

    public DeveloperOptionsChecker(ReaderActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
        this.delayedRunner = AdjustManager.lazy(new LazyInitializer(this, 22));
        this.settingsReceiver = new CarModeReceiverBase(this, 8);
    }

    public static void checkDeveloperOptions(DeveloperOptionsChecker developerOptionsChecker) {
        Activity activity = developerOptionsChecker.activity;
        try {
            // A missing setting reads as 0 and counts as disabled; only the exact value 1 triggers
            // the warning.
            if (Settings.Global.getInt(activity.getContentResolver(), "development_settings_enabled", 0) == 1) {
                developerOptionsChecker.showWarningDialog();
                // The flag must be true before deleteBugScreenshots runs, because that method does
                // nothing while the flag is false.
                developerOptionsChecker.developerEnabled = true;
                developerOptionsChecker.deleteBugScreenshots();
                AnalyticsTracker.trackUserBlocked("USB Debugging enabled", activity.getLocalClassName());
                return;
            }
            developerOptionsChecker.developerEnabled = false;
        } catch (Exception e) {
            // A failed read of the setting is treated as developer options being off.
            developerOptionsChecker.developerEnabled = false;
            e.printStackTrace();
        }
    }

    public final void deleteBugScreenshots() {
        if (this.developerEnabled) {
            File file = new File(this.activity.getFilesDir(), "instabug");
            if (file.exists() && file.isDirectory()) {
                File[] listFiles = file.listFiles();
                // Matches whole names that start with bug and end in .jpg, e.g. bug_12.jpg, but
                // not mybug.jpg or bug.png.
                Pattern compile = Pattern.compile("^bug.*\\.jpg$");
                if (listFiles != null) {
                    for (File file2 : listFiles) {
                        if (compile.matcher(file2.getName()).matches()) {
                            file2.delete();
                        }
                    }
                }
            }
        }
    }

    /** While the reader is paused no check is pending; the receiver stays until unregister. */
    public final void pause() {
        DelayedRunner delayedRunner = (DelayedRunner) this.delayedRunner.getValue();
        delayedRunner.handler.removeCallbacks(delayedRunner.callback);
    }

    public final void unregister() {
        Lazy lazy = this.delayedRunner;
        DelayedRunner delayedRunner = (DelayedRunner)lazy.getValue();
        delayedRunner.handler.removeCallbacks(delayedRunner.callback);
        // If unregistering the receiver throws, the dialog dismissal in the same try is skipped
        // and the error is only printed.
        try {
            this.activity.unregisterReceiver(this.settingsReceiver);
            AlertDialog alertDialog = this.dialog;
            if (alertDialog != null) {
                alertDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void showWarningDialog() {
        AlertDialog alertDialog = this.dialog;
        // Returns early while a dialog is already showing, so repeated checks do not stack
        // dialogs.
        if (alertDialog != null && alertDialog.isShowing()) {
            return;
        }
        Context context;
        // The dialog is not cancelable, so back presses or outside taps cannot close it; the
        // positive button uses action 0 and the negative button action 1 of
        // DeveloperDialogListener.
        AlertDialog alertDialog2 = new AlertDialog.Builder(context = this.activity).setTitle(context.getString(R.string.developer_option_warning_title)).setMessage(context.getString(R.string.developer_option_warning_body)).setCancelable(false).setPositiveButton(context.getString(R.string.go_to_settings), new DeveloperDialogListener(this, 0)).setNegativeButton(context.getString(R.string.cancel), new DeveloperDialogListener(this, 1)).create();
        this.dialog = alertDialog2;
        if (alertDialog2 != null) {
            alertDialog2.show();
        }
    }
}
