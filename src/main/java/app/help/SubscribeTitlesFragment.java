/*
 * Lists subscription issues and opens a help form for a chosen one. setupViews binds the layout to
 * this fragment. It then fills the list with a MultiViewTypeAdapter over
 * SubscriptionFlow.getSubscriptionIssues() and hands itself in as the listener. When
 * onIssueSelected is called, it pushes a HelpFormFragment whose arguments carry the chosen issue.
 */
package app.help;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.a_2;

import app.adapter2.MultiViewTypeAdapter;
import app.basefragment.BaseFragment;
import app.book.navigation.FontHelper;
import app.databinding2.IssueTitlesBinding;
import app.databinding2.ListImageBinding;
import app.payment.SubscriptionFlow;
import app.payment.option.SubscriptionIssueListener;
import app.callbacks3.FragmentTransactions;
import app.util4.AppUtils;

import com.bellador.app.R;
import com.bellador.app.model.common.subs.SubscriptionIssue;

import java.util.ArrayList;

import androidx.core.os.BundleKt;
import androidx.databinding.ViewDataBinding;
import kotlin.jvm.internal.Intrinsics;


public final class SubscribeTitlesFragment extends BaseFragment implements SubscriptionIssueListener {
    /**
     * Assigned at the top of setupViews; the explicit null checks below throw
     * UninitializedPropertyAccessException if it is unset.
     */
    public ListImageBinding bi;

    public final int getHeaderRes() {
        return 0;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.help_subscribe_titles_fragment;
    }

    @Override
    public final String getScreenName() {
        return null;
    }

    public final boolean shouldShowToolbar() {
        return false;
    }

    @Override
    public final void setupViews() {
        this.bi = (ListImageBinding) this.requireBinding();
        // This cast throws ClassCastException unless the inflated binding is the
        // IssueTitlesBinding subclass.
        IssueTitlesBinding issueTitlesBinding = (IssueTitlesBinding) this.bi;
        // Hand the fragment to the layout and request a rebind.
        issueTitlesBinding.viewModel = this;
        synchronized (issueTitlesBinding) {
            issueTitlesBinding.mDirtyFlags |= 1L;
        }
        issueTitlesBinding.notifyChange();
        issueTitlesBinding.requestRebind();
        ViewDataBinding rootBinding = this.bi;
        if (rootBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bi");
            throw null;
        }
        FontHelper.applyToViewGroup((ViewGroup) rootBinding.getRoot());
        ListImageBinding listBinding = this.bi;
        if (listBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bi");
            throw null;
        }
        SubscriptionFlow subscriptionFlow = SubscriptionFlow.instance;
        ArrayList issueItems = SubscriptionFlow.getSubscriptionIssues();
        // This fragment is the SubscriptionIssueListener handed to the adapter alongside the issue
        // list.
        MultiViewTypeAdapter adapter = new MultiViewTypeAdapter(issueItems, this);
        listBinding.list.setAdapter(adapter);
    }

    @Override
    public final void onIssueSelected(SubscriptionIssue subscriptionIssue) {
        FragmentActivity activity = this.requireActivity();
        a_2 transaction;
        if (activity == null) {
            transaction = null;
        } else {
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            transaction = FragmentTransactions.newTransaction(supportFragmentManager, supportFragmentManager);
            // Enter and exit animations are set only when AppUtils does not report animations as
            // disabled for this activity.
            if (!AppUtils.isAnimationDisabled(activity)) {
                transaction.g(R.anim.anim_in, R.anim.anim_out, R.anim.anim_in, R.anim.anim_out);
            }
            transaction.d(null);
        }
        if (transaction != null) {
            Fragment helpFormFragment = new HelpFormFragment();
            // The chosen issue travels in the arguments under subscriptionIssueArg; kotlin.Pair is
            // used because bundleOf takes Kotlin pairs.
            helpFormFragment.setArguments(BundleKt.bundleOf(new kotlin.Pair("subscriptionIssueArg", subscriptionIssue)));
            // android.R.id.content is the platform's root content container, so the form is placed
            // over the whole activity content rather than inside this fragment's layout.
            transaction.e(android.R.id.content, helpFormFragment, null, 1);
            transaction.j(true);
        }
    }
}
