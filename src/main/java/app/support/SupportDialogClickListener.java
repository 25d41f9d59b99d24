/*
 * Handles clicks in CustomerSupportDialog by index: 0 only pops the dialog off the navigation back
 * stack, 1 opens the Instabug replies screen and then pops, and 2 and every higher index pop first
 * and then call BugReporting.show, with 0 for index 2 and 1 otherwise.
 */
package app.support;

import android.view.View;

import com.bellador.app.ui.fragments.customer_support.CustomerSupportDialog;
import com.bumptech.glide.e_2;
import com.instabug.bug.BugReporting;
import com.instabug.chat.Replies;

import kotlin.jvm.internal.Intrinsics;

public final class SupportDialogClickListener implements View.OnClickListener {
    public final int index;
    public final CustomerSupportDialog dialog;

    public SupportDialogClickListener(CustomerSupportDialog customerSupportDialog, int i) {
        this.index = i;
        this.dialog = customerSupportDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int index = this.index;
        CustomerSupportDialog customerSupportDialog = this.dialog;
        switch (index) {
            case 0:
                int closeFlags = CustomerSupportDialog.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(customerSupportDialog, "this$0");
                e_2.D(customerSupportDialog).popBackStack();
                return;
            case 1:
                int chatFlags = CustomerSupportDialog.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(customerSupportDialog, "this$0");
                // Replies.show runs before the pop, while the dialog is still on the back stack;
                // the bug-report branches below reverse that order.
                Replies.show();
                e_2.D(customerSupportDialog).popBackStack();
                return;
            case 2:
                int bugFlags = CustomerSupportDialog.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(customerSupportDialog, "this$0");
                e_2.D(customerSupportDialog).popBackStack();
                BugReporting.show(0);
                return;
            // Every index other than 0, 1 and 2 lands here, so an unexpected index opens
            // BugReporting with 1.
            default:
                int feedbackFlags = CustomerSupportDialog.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(customerSupportDialog, "this$0");
                e_2.D(customerSupportDialog).popBackStack();
                BugReporting.show(1);
                return;
        }
    }
}
