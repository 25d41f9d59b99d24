// Stand-in for a dialog-button handler of Instabug's bug-reporting screen (com.instabug.library:instabug-bug), which no
// registry here serves. Only the handlers the app's DismissDialogClickListener calls: each closes the dialog.
package com.instabug.bug.view.reporting;

import android.content.DialogInterface;

public final class b_2 {
    private b_2() {
    }

    public static void N0(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public static void Q0(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /** The handler of the app's ActionDialogClickListener, given the screen it belongs to. */
    public static void S0(b_2 screen, DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
