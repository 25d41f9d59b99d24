/*
 * Reacts to a choice made on the help form, storing it in the fragment and redrawing the form
 * through refreshForm. The kind passed in fixes which of the two roles an instance plays.
 */
package app.help;

import com.bellador.app.model.common.StringDrawRes;
import com.bellador.app.model.common.subs.SubscriptionIssue;

import app.databinding2.FormScreenBinding;
import app.payment.SubscriptionFlow;

import kotlin.jvm.internal.Intrinsics;

// Kind 0 handles a chosen contact option, any other kind a chosen subscription issue.
public final class ContactOptionListener implements StringDrawCallback {
    public final int kind;
    public final HelpFormFragment fragment;

    public ContactOptionListener(HelpFormFragment helpFormFragment, int kind) {
        this.kind = kind;
        this.fragment = helpFormFragment;
    }

    @Override
    public final void onStringDrawn(StringDrawRes option) {
        int kind = this.kind;
        HelpFormFragment helpFormFragment = this.fragment;
        switch (kind) {
            case 0:
                {
                    FormScreenBinding formScreenBinding = helpFormFragment.binding;
                    Intrinsics.checkNotNull(formScreenBinding);
                    // The contact field is cleared before the new option is stored, so text typed
                    // for the old option does not stay; refreshForm may then refill it, for
                    // instance with the saved email.
                    formScreenBinding.contactField.setText("");
                    helpFormFragment.contactOption = option;
                    helpFormFragment.refreshForm();
                    return;
                }
            default:
                {
                    SubscriptionFlow subscriptionFlow = SubscriptionFlow.instance;
                    // Matches the chosen entry to a subscription issue by id. The loop has no
                    // break, so each match assigns and refreshes and the last match wins; no match
                    // leaves the issue unchanged.
                    for (SubscriptionIssue issue : SubscriptionFlow.getSubscriptionIssues()) {
                        if (issue.getId() == option.getId()) {
                            helpFormFragment.subscriptionIssue = issue;
                            helpFormFragment.refreshForm();
                        }
                    }
                    return;
                }
        }
    }
}
