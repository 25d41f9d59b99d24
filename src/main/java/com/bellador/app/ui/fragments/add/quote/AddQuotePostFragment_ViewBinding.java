/*
 * Connects two views of the add-quote fragment to click handlers and later disconnects them. The
 * constructor finds the frame and follow views in the given root, keeps them, and gives each a
 * PublishFollowAction for the fragment, with 0 for the frame and 1 for follow; unbind drops the
 * listeners and the references.
 */
package com.bellador.app.ui.fragments.add.quote;

import android.view.View;

import addquote.PublishFollowAction;

import butterknife.Unbinder;

import com.bellador.app.R;

import ui.click.ViewUtils;

public final class AddQuotePostFragment_ViewBinding implements Unbinder {
    public AddQuotePostFragment target;
    public View frameView;
    public View followView;

    public AddQuotePostFragment_ViewBinding(final AddQuotePostFragment addQuotePostFragment, View view) {
        this.target = addQuotePostFragment;
        View frame = ViewUtils.findRequiredView(R.id.frame, "method 'publish'", view);
        this.frameView = frame;
        frame.setOnClickListener(new PublishFollowAction(addQuotePostFragment, 0));
        View follow = ViewUtils.findRequiredView(R.id.follow, "method 'follow'", view);
        this.followView = follow;
        follow.setOnClickListener(new PublishFollowAction(addQuotePostFragment, 1));
    }

    @Override // butterknife.Unbinder
    public final void unbind() {
        // Target doubles as the bound flag, so a second unbind throws instead of touching the
        // cleared views.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        this.frameView.setOnClickListener(null);
        this.frameView = null;
        this.followView.setOnClickListener(null);
        this.followView = null;
    }
}
