/*
 * Binds a subscription-issue title row, keeping the SubscriptionIssueListener for click handling
 * and the current issue for the binding. The constructor binds the view, installs the holder as
 * the binding's viewModel, forces a rebind, and finally passes the layout's container view to
 * g_2.o0.
 */
package app.payment.ui;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bellador.app.R;
import com.bellador.app.model.common.subs.SubscriptionIssue;

import app.databinding2.SubscriptionIssueBaseBinding;
import app.databinding2.SubscriptionIssueBinding;

import app.payment.option.SubscriptionIssueListener;

import com.bumptech.glide.g_2;

import kotlin.jvm.internal.Intrinsics;


public final class IssueTitleViewHolder extends RecyclerView.ViewHolder {
  public SubscriptionIssue issue;

  public final SubscriptionIssueBaseBinding binding;

  public final SubscriptionIssueListener issueTitleListener;

  public IssueTitleViewHolder(View view, SubscriptionIssueListener onIssueTitleClicked) {
    super(view);
    Intrinsics.checkNotNullParameter(onIssueTitleClicked, "onIssueTitleClicked");
    this.issueTitleListener = onIssueTitleClicked;
    // The issue_title_cell layout must yield a SubscriptionIssueBinding; otherwise the second cast
    // throws.
    this.binding = (SubscriptionIssueBaseBinding)ViewDataBinding.bind(view, R.layout.issue_title_cell, null);
    SubscriptionIssueBinding subscriptionIssueBinding = (SubscriptionIssueBinding)this.binding;
    // The holder is set on the binding before the dirty flag and the notifyChange() and requestRebind() calls, matching
    // the other holders in this package.
    subscriptionIssueBinding.viewModel = this;
    synchronized (subscriptionIssueBinding) {
      subscriptionIssueBinding.mDirtyFlags |= 1L;
    }
    subscriptionIssueBinding.notifyChange();
    subscriptionIssueBinding.requestRebind();
    // This runs after the rebind request; a null container fails the check, which throws with the
    // label bi.root before g_2.o0 is reached.
    ConstraintLayout container = this.binding.container;
    Intrinsics.checkNotNullExpressionValue(container, "bi.root");
    g_2.o0(container);
  }
}
