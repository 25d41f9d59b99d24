/*
 * Binds a BookReviewItemView's widgets from an inflated source view and attaches BookReviewAction
 * click listeners to seven views, each carrying an index from 0 to 6. The description strings pair
 * these indexes with the target methods userImageClicked, userNameClicked, share, comment,
 * bellador, onMoreIcon and viewClicked. For each id, the constructor looks up the view, casts it
 * to the type of the target's field and stores it there. For clickable views it also keeps the raw
 * View in a field of this binding. unbind reverses this once: it clears the target's widget
 * fields, removes every listener it set and drops its own view references.
 */
package com.bellador.app.ui.custom_view.bellador.book;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatToggleButton;

import butterknife.Unbinder;

import com.bellador.app.R;

import ui.click.ViewUtils;
import listener.BookReviewAction;

public class BookReviewItemView_ViewBinding implements Unbinder {
    /**
     * The target whose fields are filled here. unbind sets it to null, which is how a second
     * unbind call is detected.
     */
    public BookReviewItemView target;

    /**
     * Clickable views are kept on the binding only so that unbind can remove the click listeners
     * set on them; the target's widget fields are cleared separately.
     */
    public View commentsCountView;

    public View imageView;

    public View sharesCountView;

    public View titleView;

    public View belladorCountView;

    public View moreIconView;

    public View itemView;

    public BookReviewItemView_ViewBinding(final BookReviewItemView target, View source) {
        this.target = target;

        View view;
        // The same View is cast into target.image and also given a listener, so it is kept in
        // imageView for unbind to detach.
        view = ViewUtils.findRequiredView(R.id.BookReviewItemView_image, "field 'image' and method 'userImageClicked'", source);
        target.image = ViewUtils.castView(view, R.id.BookReviewItemView_image, "field 'image'", ImageView.class);
        imageView = view;
        view.setOnClickListener(new BookReviewAction(target, 0));
        view = ViewUtils.findRequiredView(R.id.BookReviewItemView_title, "field 'title' and method 'userNameClicked'", source);
        target.title = ViewUtils.castView(view, R.id.BookReviewItemView_title, "field 'title'", TextView.class);
        titleView = view;
        view.setOnClickListener(new BookReviewAction(target, 1));
        // Views with no click handling (time, rating bar, review text, blur image and blur
        // message) are cast straight into the target and not kept here, so unbind only nulls their
        // target fields.
        target.time = ViewUtils.castView(ViewUtils.findRequiredView(R.id.BookReviewItemView_time, "field 'time'", source), R.id.BookReviewItemView_time, "field 'time'", TextView.class);
        target.ratingBar = ViewUtils.castView(ViewUtils.findRequiredView(R.id.BookReviewItemView_ratingBar, "field 'ratingBar'", source), R.id.BookReviewItemView_ratingBar, "field 'ratingBar'", AppCompatRatingBar.class);
        target.review = ViewUtils.castView(ViewUtils.findRequiredView(R.id.BookReviewItemView_review, "field 'review'", source), R.id.BookReviewItemView_review, "field 'review'", TextView.class);
        target.review_blur = ViewUtils.castView(ViewUtils.findRequiredView(R.id.review_blur, "field 'review_blur'", source), R.id.review_blur, "field 'review_blur'", ImageView.class);
        view = ViewUtils.findRequiredView(R.id.sharesCount, "field 'sharesCount' and method 'share'", source);
        target.sharesCount = ViewUtils.castView(view, R.id.sharesCount, "field 'sharesCount'", AppCompatToggleButton.class);
        sharesCountView = view;
        view.setOnClickListener(new BookReviewAction(target, 2));
        view = ViewUtils.findRequiredView(R.id.commentsCount, "field 'commentsCount' and method 'comment'", source);
        target.commentsCount = ViewUtils.castView(view, R.id.commentsCount, "field 'commentsCount'", AppCompatToggleButton.class);
        commentsCountView = view;
        view.setOnClickListener(new BookReviewAction(target, 3));
        view = ViewUtils.findRequiredView(R.id.belladorCount, "field 'belladorCount' and method 'bellador'", source);
        target.belladorCount = ViewUtils.castView(view, R.id.belladorCount, "field 'belladorCount'", AppCompatToggleButton.class);
        belladorCountView = view;
        view.setOnClickListener(new BookReviewAction(target, 4));
        target.blurMessageTextView = ViewUtils.castView(ViewUtils.findRequiredView(R.id.blur_message, "field 'blurMessageTextView'", source), R.id.blur_message, "field 'blurMessageTextView'", TextView.class);
        // more_icon and the root bookReviewItemView get a listener but no target field, so the
        // binding holds the only reference to them.
        view = ViewUtils.findRequiredView(R.id.more_icon, "method 'onMoreIcon'", source);
        moreIconView = view;
        view.setOnClickListener(new BookReviewAction(target, 5));
        view = ViewUtils.findRequiredView(R.id.bookReviewItemView, "method 'viewClicked'", source);
        itemView = view;
        view.setOnClickListener(new BookReviewAction(target, 6));
    }

    @Override
    public final void unbind() {
        BookReviewItemView target = this.target;
        // A second unbind finds target already null and throws, instead of touching views that
        // were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.image = null;
        target.title = null;
        target.time = null;
        target.ratingBar = null;
        target.review = null;
        target.review_blur = null;
        target.sharesCount = null;
        target.commentsCount = null;
        target.belladorCount = null;
        target.blurMessageTextView = null;

        // Each BookReviewAction holds the target, so removing the listeners stops the views from
        // keeping the unbound target reachable.
        imageView.setOnClickListener(null);
        imageView = null;
        titleView.setOnClickListener(null);
        titleView = null;
        sharesCountView.setOnClickListener(null);
        sharesCountView = null;
        commentsCountView.setOnClickListener(null);
        commentsCountView = null;
        belladorCountView.setOnClickListener(null);
        belladorCountView = null;
        moreIconView.setOnClickListener(null);
        moreIconView = null;
        itemView.setOnClickListener(null);
        itemView = null;
    }
}
