/*
 * Connects AddBelladorPostFragment to its layout. review and publishReview are assigned to the
 * fragment's fields, and the publish_review and publish views each get a PublishPostListener.
 * unbind clears the two fields and removes both listeners.
 */
package com.bellador.app.ui.fragments.add;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.bellador.app.R;

import ui.click.ViewUtils;

import app.ui.rate.PublishPostListener;

/**
 * Binds the review field of AddBelladorPostFragment and two click targets, both handled through
 * PublishPostListener.
 */
public final class AddBelladorPostFragment_ViewBinding implements Unbinder {
    public AddBelladorPostFragment target;

    public View publishReviewView;
    public View frameView;

    public AddBelladorPostFragment_ViewBinding(AddBelladorPostFragment target, View source) {
        this.target = target;

        View reviewOutput;
        int initFlag = ViewUtils.FLAG;
        // review is fetched with plain findViewById, while both click targets go through
        // findRequiredView.
        target.review = ViewUtils.castView(source.findViewById(R.id.review), R.id.review, "field 'review'", EditText.class);
        View reviewActionView = ViewUtils.findRequiredView(R.id.publish_review, "method 'publishReview'", source);
        // publish_review is both the publishReview field and a click source; publish is only a
        // click source, kept in frameView.
        target.publishReview = ViewUtils.castView(reviewActionView, R.id.publish_review, "field 'publishReview'", TextView.class);
        publishReviewView = reviewActionView;
        reviewActionView.setOnClickListener(new PublishPostListener(target, 0));
        reviewOutput = ViewUtils.findRequiredView(R.id.publish, "method 'publish'", source);
        frameView = reviewOutput;
        // The two listeners differ only in their second argument: 0 for publish_review and 1 for
        // publish.
        reviewOutput.setOnClickListener(new PublishPostListener(target, 1));
    }

    @Override
    public final void unbind() {
        AddBelladorPostFragment target = this.target;
        // A second unbind() call throws, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.review = null;
        target.publishReview = null;

        // The saved click views are needed here because the fragment holds no field for publish.
        publishReviewView.setOnClickListener(null);
        publishReviewView = null;
        frameView.setOnClickListener(null);
        frameView = null;
    }
}
