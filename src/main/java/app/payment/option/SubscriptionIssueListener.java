/*
 * Callback for when a SubscriptionIssue is chosen; it receives the selected issue.
 */
package app.payment.option;

import com.bellador.app.model.common.subs.SubscriptionIssue;

public interface SubscriptionIssueListener {
    void onIssueSelected(SubscriptionIssue issue);
}
