// Stand-in for a dialog-button handler of Instabug's feature-request screen (com.instabug.library:instabug-features-request), which no
// registry here serves. Only the handlers the app's DismissDialogClickListener calls: each closes the dialog.
package com.instabug.featuresrequest.ui.newfeature;

import android.content.DialogInterface;

public final class b_2 {
    private b_2() {
    }

    public static void U0(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
