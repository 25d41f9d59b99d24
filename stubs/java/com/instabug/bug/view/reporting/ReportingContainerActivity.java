// Stand-in for the screen of Instabug's bug-reporting flow (com.instabug.library:instabug-bug), which no registry here
// serves. Only its dialog-button handler that the app's ActionDialogClickListener calls: it closes the dialog. The
// stand-in SDK never opens this screen.
package com.instabug.bug.view.reporting;

import android.app.Activity;
import android.content.DialogInterface;

public class ReportingContainerActivity extends Activity {
    public static void j0(ReportingContainerActivity activity, DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
