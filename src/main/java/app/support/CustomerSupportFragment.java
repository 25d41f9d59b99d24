/*
 * Shows the customer support panel: setupViews binds the layout, wires five controls to
 * SupportFragmentClickListener with indices 0 to 4, and shows the continue-chat row only when
 * Instabug Replies reports existing chats. dismissSupportFragment looks up the fragment registered
 * under the tag "CustomerSupportFragment" in the activity's fragment manager and removes it
 * through a transaction, falling back to popBackStackSafely when no such fragment is found or the
 * transaction's j call returns null. The binding field is assigned in setupViews and must be set
 * before anything reads it.
 */
package app.support;

import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.basefragment.BaseFragment;
import app.databinding2.ContinueChatBinding;
import app.databinding2.PanelBinding;

import com.bellador.app.R;
import com.bumptech.glide.g_2;
import com.instabug.chat.Replies;

import kotlin.jvm.internal.Intrinsics;

public final class CustomerSupportFragment extends BaseFragment {
    public static final int DEFAULT_ID = 0;
    /**
     * Assigned at the start of setupViews; a read before then throws an uninitialized-property
     * exception rather than a NullPointerException.
     */
    public PanelBinding binding;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_customer_support;
    }

    public final int getNavigationIconRes() {
        return DEFAULT_ID;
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
        PanelBinding panelBinding = (PanelBinding) requireBinding();
        this.binding = panelBinding;
        panelBinding.anchorView.setOnClickListener(new SupportFragmentClickListener(this, 0));
        PanelBinding panelBinding2 = this.binding;
        if (panelBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bi");
            throw null;
        }
        ContinueChatBinding continueChatBinding = panelBinding2.panel;
        LinearLayout linearLayout = continueChatBinding.continueChatContainer;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "continueChatContainer");
        g_2.o0(linearLayout);
        View reportBug = continueChatBinding.reportBugText;
        Intrinsics.checkNotNullExpressionValue(reportBug, "reportBug");
        g_2.o0(reportBug);
        // Without existing chats the continue-chat row is hidden; with chats, the unread badge is
        // shown only for a count above zero, for example 3 unread replies displays "3", while 0
        // leaves the badge as the layout sets it.
        if (Replies.hasChats()) {
            if (Replies.getUnreadRepliesCount() > 0) {
                continueChatBinding.chatUnreadCount.setVisibility(View.VISIBLE);
                continueChatBinding.chatUnreadCount.setText(String.valueOf(Replies.getUnreadRepliesCount()));
            }
        } else {
            continueChatBinding.continueChatContainer.setVisibility(View.GONE);
        }
        // Indices 0 and 1 both dismiss the panel, 2 opens chat, and 3 and 4 open BugReporting with
        // 0 and 1 respectively.
        continueChatBinding.closeIcon.setOnClickListener(new SupportFragmentClickListener(this, 1));
        continueChatBinding.continueChatContainer.setOnClickListener(new SupportFragmentClickListener(this, 2));
        continueChatBinding.reportBugText.setOnClickListener(new SupportFragmentClickListener(this, 3));
        continueChatBinding.reportEnhancementText.setOnClickListener(new SupportFragmentClickListener(this, 4));
    }

    public final void dismissSupportFragment() {
        FragmentActivity activity;
        FragmentManager supportFragmentManager;
        FragmentManager supportFragmentManager2;
        FragmentActivity activity2 = getActivity();
        // Each step is null-checked: a missing activity, fragment manager or tagged fragment
        // leaves fragment null and leads straight to popBackStackSafely.
        Fragment fragment = (activity2 == null || (supportFragmentManager2 = activity2.getSupportFragmentManager()) == null) ? null : supportFragmentManager2.findFragmentByTag("CustomerSupportFragment");
        if (fragment != null && (activity = getActivity()) != null && (supportFragmentManager = activity.getSupportFragmentManager()) != null) {
            androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(supportFragmentManager);
            transaction.l(fragment);
            // A non-null result from j ends the method; a null result falls through to
            // popBackStackSafely as well.
            Integer committed = transaction.j(false);
            if (committed != null) {
                return;
            }
        }
        popBackStackSafely();
    }
}
