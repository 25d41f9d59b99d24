// Stand-in for Instabug's alert dialog (com.instabug.library:instabug), which no registry here serves.
// Only the button handlers the app's DismissDialogClickListener calls: each closes the dialog.
package com.instabug.library.ui.custom;

import android.content.DialogInterface;

public final class InstabugAlertDialog {
    private InstabugAlertDialog() {
    }

    public static final class Builder {
        private Builder() {
        }

        public static void a(DialogInterface dialog, int which) {
            dialog.dismiss();
        }

        public static void c(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    }
}
