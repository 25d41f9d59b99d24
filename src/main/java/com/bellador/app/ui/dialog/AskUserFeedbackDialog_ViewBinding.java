/*
 * Binds the two buttons of AskUserFeedbackDialog: the constructor finds the TextViews with ids
 * no_review and yes_review in the source view and stores them in the target's fields. unbind
 * clears those fields and the stored target, so a second call throws.
 */
package com.bellador.app.ui.dialog;

import android.view.View;
import android.widget.TextView;

import ui.click.ViewUtils;

import butterknife.Unbinder;

import com.bellador.app.R;

public final class AskUserFeedbackDialog_ViewBinding implements Unbinder {
    public AskUserFeedbackDialog target;

    public AskUserFeedbackDialog_ViewBinding(AskUserFeedbackDialog target, View source) {
        this.target = target;

        target.noReview = ViewUtils.findRequiredViewAsType(source, R.id.no_review, "field 'noReview'", TextView.class);
        target.yesReview = ViewUtils.castView(ViewUtils.findRequiredView(R.id.yes_review, "field 'yesReview'", source), R.id.yes_review, "field 'yesReview'", TextView.class);
    }

    @Override
    public final void unbind() {
        AskUserFeedbackDialog target = this.target;
        // The target is nulled below, so calling unbind a second time fails here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.noReview = null;
        target.yesReview = null;

    }
}
