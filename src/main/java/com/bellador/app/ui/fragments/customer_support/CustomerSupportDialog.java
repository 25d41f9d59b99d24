/*
 * Shows a support dialog. onCreateView inflates the layout and keeps its binding, which
 * onViewCreated then reads, so the lifecycle order matters. onViewCreated makes the window
 * background transparent and shows the continue-chat and report-bug rows. It shows the unread
 * reply count when chats exist and have unread replies, and hides continue-chat when there are no
 * chats. Finally it attaches a SupportDialogClickListener to each of four controls.
 */
package com.bellador.app.ui.fragments.customer_support;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.bellador.app.R;
import com.bumptech.glide.ViewVisibilityUtils;
import com.instabug.chat.Replies;

import app.databinding2.ContinueChatBinding;

import app.support.SupportDialogClickListener;

public final class CustomerSupportDialog extends DialogFragment {
    public static final int DEFAULT_FLAGS = 0;
    public ContinueChatBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ContinueChatBinding bind = ContinueChatBinding.bind(inflater.inflate(R.layout.dialog_customer_support, container, false));
        this.binding = bind;
        RelativeLayout root = bind.rootView;
        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // With the default window background replaced by transparent, only the layout's
                // own drawing is visible around the content.
                window.setBackgroundDrawableResource(android.R.color.transparent);
            }
        }
        ContinueChatBinding contactSupportBinding = this.binding;
        View continueChatContainer = contactSupportBinding.continueChatContainer;
        ViewVisibilityUtils.show(continueChatContainer);
        View reportBug = contactSupportBinding.reportBugText;
        ViewVisibilityUtils.show(reportBug);
        if (Replies.hasChats()) {
            // When chats exist but none have unread replies, chatUnreadCount keeps whatever
            // visibility the layout gives it.
            if (Replies.getUnreadRepliesCount() > 0) {
                TextView chatUnreadCount = contactSupportBinding.chatUnreadCount;
                chatUnreadCount.setVisibility(View.VISIBLE);
                chatUnreadCount.setText(String.valueOf(Replies.getUnreadRepliesCount()));
            }
        } else {
            // This runs after the show() call above, so the row ends up gone whenever there are no
            // chats.
            continueChatContainer.setVisibility(View.GONE);
        }
        // Each control gets its own listener instance, built with this dialog and a distinct
        // integer: 0 for the close icon, 1 for continue chat, 2 for report bug and 3 for report
        // enhancement.
        SupportDialogClickListener supportDialogClickListener = new SupportDialogClickListener(this, 0);
        contactSupportBinding.closeIcon.setOnClickListener(supportDialogClickListener);
        continueChatContainer.setOnClickListener(new SupportDialogClickListener(this, 1));
        reportBug.setOnClickListener(new SupportDialogClickListener(this, 2));
        SupportDialogClickListener supportDialogClickListener2 = new SupportDialogClickListener(this, 3);
        contactSupportBinding.reportEnhancementText.setOnClickListener(supportDialogClickListener2);
    }
}
