/*
 * Pre-draw hook that captures the review text view the first time it is about to draw. It renders
 * the text into a bitmap, loads that bitmap through Glide with a BlurTransformation into
 * review_blur, hides the original text and shows the review's blurring message. It unregisters
 * itself, so the capture runs on only one pass.
 */
package com.bellador.app.ui.custom_view.bellador.book;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewTreeObserver;

import com.bellador.app.model.api.response.book.review.SingleReviewResponse;
import com.bumptech.glide.Glide;

import glide.GlideRequest;
import glide.GlideRequests;
import transformations.BlurTransformation;

public final class ReviewBlurPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    public final BookReviewItemView itemView;
    public final SingleReviewResponse review;

    public ReviewBlurPreDrawListener(BookReviewItemView bookReviewItemView, SingleReviewResponse singleReviewResponse) {
        this.itemView = bookReviewItemView;
        this.review = singleReviewResponse;
    }

    @Override
    public final boolean onPreDraw() {

        GlideRequests with = (GlideRequests) Glide.with(this.itemView.review_blur.getContext());

        View view = this.itemView.review;

        // Draw the review text into a bitmap and show a blurred copy of it in its place
        Bitmap bitmap = view.getWidth() > 0 && view.getHeight() > 0
                ? Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)
                : null;
        if (bitmap != null) view.draw(new Canvas(bitmap));

        ((GlideRequest) with.e().O(bitmap)).x(new BlurTransformation()).into(this.itemView.review_blur);

        // Removed inside the callback so that later frames do not repeat the capture and reload
        // the blur.
        this.itemView.review.getViewTreeObserver().removeOnPreDrawListener(this);
        // INVISIBLE rather than GONE keeps the text's space in the layout while the blurred copy
        // is shown.
        this.itemView.review.setVisibility(View.INVISIBLE);

        this.itemView.blurMessageTextView.setText(this.review.getBlurringMessage());

        // Returning false cancels this drawing pass, so the unblurred text is not drawn for a
        // frame.
        return false;
    }
}
