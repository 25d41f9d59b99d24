// Stand-in for Stripe Android's com.stripe.android.view.AlertDisplayer (stripe-android is not served here), with only
// what the app calls: the default displayer's OK-button handler a(dialog, which), which closes the alert.
package com.stripe.android.view;

import android.content.DialogInterface;

public interface AlertDisplayer {
    final class DefaultAlertDisplayer {
        private DefaultAlertDisplayer() {
        }

        /** The OK button of the alert: the dialog is dismissed. */
        public static void a(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    }
}
