/*
 * Handles clicks in CustomerSupportFragment by index: 0 and 1 dismiss the fragment, 2 opens the
 * Instabug replies screen and then dismisses, and 3 and every higher index call showFragmentByTag
 * with the fragment's tag and then BugReporting.show, with 0 for index 3 and 1 otherwise.
 */
package app.support;

import android.view.View;

import com.instabug.bug.BugReporting;
import com.instabug.chat.Replies;

import kotlin.jvm.internal.Intrinsics;

public final class SupportFragmentClickListener implements View.OnClickListener {
    public final int index;
    public final CustomerSupportFragment fragment;

    public SupportFragmentClickListener(CustomerSupportFragment customerSupportFragment, int i) {
        this.index = i;
        this.fragment = customerSupportFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int index = this.index;
        CustomerSupportFragment customerSupportFragment = this.fragment;
        switch (index) {
            case 0:
                int anchorId = CustomerSupportFragment.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(customerSupportFragment, "this$0");
                // dismissSupportFragment removes the fragment by tag when possible and otherwise
                // pops the back stack, so the anchor view and the close icon behave the same.
                customerSupportFragment.dismissSupportFragment();
                return;
            case 1:
                int closeId = CustomerSupportFragment.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(customerSupportFragment, "this$0");
                customerSupportFragment.dismissSupportFragment();
                return;
            case 2:
                int chatId = CustomerSupportFragment.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(customerSupportFragment, "this$0");
                Replies.show();
                customerSupportFragment.dismissSupportFragment();
                return;
            case 3:
                int bugId = CustomerSupportFragment.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(customerSupportFragment, "this$0");
                // The tag passed here is the same one dismissSupportFragment searches for when
                // removing the panel.
                customerSupportFragment.showFragmentByTag("CustomerSupportFragment");
                BugReporting.show(0);
                return;
            // Indices above 4 also reach this branch and open BugReporting with 1.
            default:
                int feedbackId = CustomerSupportFragment.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(customerSupportFragment, "this$0");
                customerSupportFragment.showFragmentByTag("CustomerSupportFragment");
                BugReporting.show(1);
                return;
        }
    }
}
