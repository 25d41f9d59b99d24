// Stand-in for a dialog-button handler of Instabug's chat screen (com.instabug.library:instabug-chat), which no
// registry here serves. Only the handlers the app's DismissDialogClickListener calls: each closes the dialog.
package com.instabug.chat.ui.chat;

import android.content.DialogInterface;

public final class d_2 {
    private d_2() {
    }

    public static void R0(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public static void Q0(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /** The handler of the app's ActionDialogClickListener, given the screen it belongs to. */
    public static void P0(d_2 screen, DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
