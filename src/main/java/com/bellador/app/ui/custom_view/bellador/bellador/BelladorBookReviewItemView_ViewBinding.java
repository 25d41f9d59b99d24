/*
 * Connects a BelladorBookReviewItemView to its inflated layout on top of the base binding. The
 * base constructor runs first and fills the shared header and counter fields; this one then looks
 * up the cover, title, author, review, read-full-review button and blur views and stores them on
 * the target. Four views get BookReviewItemClick listeners, whose indexes 0 to 3 pair with
 * bookImageClicked, openReview, userThumbnailClicked and usernameClicked, as the description
 * strings show. unbind clears these fields and listeners before handing over to the base unbind.
 */
package com.bellador.app.ui.custom_view.bellador.bellador;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bellador.app.R;

import app.ui.listeners.BookReviewItemClick;

import ui.click.ViewUtils;

public class BelladorBookReviewItemView_ViewBinding extends BelladorItemViewGeneric_ViewBinding {
    /**
     * Held apart from the base binding's target so that each level checks and clears its own
     * reference.
     */
    public BelladorBookReviewItemView target4;

    public View bookImageView;
    public View readFullReviewView;
    public View userThumbnailView;
    public View usernameView;

    public BelladorBookReviewItemView_ViewBinding(BelladorBookReviewItemView target4, View source) {
        super(target4, source);

        this.target4 = target4;

        View view = ViewUtils.findRequiredView(R.id.image, "field 'bookImage' and method 'bookImageClicked'", source);
        target4.bookImage = ViewUtils.castView(view, R.id.image, "field 'bookImage'", ImageView.class);
        bookImageView = view;
        view.setOnClickListener(new BookReviewItemClick(target4, 0));

        target4.title = ViewUtils.castView(ViewUtils.findRequiredView(R.id.title, "field 'title'", source), R.id.title, "field 'title'", TextView.class);


        target4.authorName = ViewUtils.castView(ViewUtils.findRequiredView(R.id.subTitle, "field 'authorName'", source), R.id.subTitle, "field 'authorName'", TextView.class);

        target4.review = ViewUtils.castView(ViewUtils.findRequiredView(R.id.review, "field 'review'", source), R.id.review, "field 'review'", TextView.class);

        View view1 = ViewUtils.findRequiredView(R.id.read_full_review, "field 'btnReadFullReview' and method 'openReview'", source);
        target4.btnReadFullReview = ViewUtils.castView(view1, R.id.read_full_review, "field 'btnReadFullReview'", TextView.class);
        readFullReviewView = view1;
        view1.setOnClickListener(new BookReviewItemClick(target4, 1));


        target4.review_blur = ViewUtils.castView(ViewUtils.findRequiredView(R.id.review_blur, "field 'review_blur'", source), R.id.review_blur, "field 'review_blur'", ImageView.class);
        target4.blurMessageTextView = ViewUtils.castView(ViewUtils.findRequiredView(R.id.blur_message, "field 'blurMessageTextView'", source), R.id.blur_message, "field 'blurMessageTextView'", TextView.class);


        // The thumbnail and username views are also looked up by the base binding, which only
        // stores them as fields. The click listeners on them come from here.
        View viewIcon = ViewUtils.findRequiredView(R.id.icon, "method 'userThumbnailClicked'", source);
        userThumbnailView = viewIcon;
        viewIcon.setOnClickListener(new BookReviewItemClick(target4, 2));

        View viewUsername = ViewUtils.findRequiredView(R.id.username, "method 'usernameClicked'", source);
        usernameView = viewUsername;
        viewUsername.setOnClickListener(new BookReviewItemClick(target4, 3));
    }

    @Override
    public final void unbind() {
        BelladorBookReviewItemView target = target4;
        // A second unbind finds target4 already null and throws, so each binding can be released
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target4 = null;

        target.bookImage = null;
        target.title = null;
        target.authorName = null;
        target.review = null;
        target.btnReadFullReview = null;
        target.review_blur = null;
        target.blurMessageTextView = null;

        // Listeners are removed through the stored view references, which still point at the
        // layout views after the target fields were nulled above.
        bookImageView.setOnClickListener(null);
        bookImageView = null;
        readFullReviewView.setOnClickListener(null);
        readFullReviewView = null;
        userThumbnailView.setOnClickListener(null);
        userThumbnailView = null;
        usernameView.setOnClickListener(null);
        usernameView = null;
        // Called last, so the base binding clears the shared header and counter fields and its own
        // listeners after this level is done.
        super.unbind();
    }
}
