/*
 * Replaces a review's text with a blurred picture of it just before the view is drawn. On the
 * first pre-draw pass, onPreDraw() copies the source text view into a bitmap. Glide loads that
 * bitmap through BlurTransformation into the review_blur image. The source is then hidden and the
 * item's blurring message is shown. The listener removes itself, so it runs once per registration,
 * and viewType decides which item class target is cast to and which view is the source.
 */
package com.bellador.app.ui.custom_view.bellador.bellador;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import transformations.BlurTransformation;

import com.bumptech.glide.Glide;

import glide.GlideRequest;
import glide.GlideRequests;

public final class BlurPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    // 0 blurs an BelladorBookGotReviewItemView, anything else an BelladorBookReviewItemView
    public final int viewType;
    /**
     * Typed as RelativeLayout only so that both item classes fit, since onPreDraw() casts it back.
     */
    public final RelativeLayout target;

    public BlurPreDrawListener(RelativeLayout target, int viewType) {
        this.viewType = viewType;
        this.target = target;
    }

    @Override // android.view.ViewTreeObserver.OnPreDrawListener
    public final boolean onPreDraw() {
        Bitmap bitmap;
        // A viewType of 0 expects an BelladorBookGotReviewItemView target, and any other value
        // expects an BelladorBookReviewItemView. A mismatched target throws ClassCastException on
        // the cast.
        switch (this.viewType) {
            case 0:
                BelladorBookGotReviewItemView belladorBookGotReviewItemView = (BelladorBookGotReviewItemView) this.target;
                GlideRequests requests = (GlideRequests) Glide.with(belladorBookGotReviewItemView.review_blur.getContext());
                View view = belladorBookGotReviewItemView.subTitle;
                // An unmeasured view has zero size, and Bitmap.createBitmap rejects a zero width
                // or height, so in that case no bitmap is made.
                if (view.getWidth() <= 0 || view.getHeight() <= 0) {
                    bitmap = null;
                } else {
                    // ARGB_8888 uses 4 bytes per pixel, so a 300 by 100 px view needs 120,000
                    // bytes.
                    bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
                    // Drawing the view onto a canvas backed by the bitmap copies the way it looks
                    // right now.
                    view.draw(new Canvas(bitmap));
                }
                ((GlideRequest) requests.e().load(bitmap)).x(new BlurTransformation()).into(belladorBookGotReviewItemView.review_blur);
                // Removing the listener here keeps later frames from copying and blurring again.
                belladorBookGotReviewItemView.subTitle.getViewTreeObserver().removeOnPreDrawListener(this);
                // INVISIBLE rather than GONE keeps the space the source took, so the layout
                // doesn't shift when it is hidden.
                belladorBookGotReviewItemView.subTitle.setVisibility(View.INVISIBLE);
                belladorBookGotReviewItemView.blurMessageTextView.setText(belladorBookGotReviewItemView.reviewParams.getBlurringMessage());
                // Returning false cancels the current drawing pass, so the unblurred text is never
                // drawn in this frame.
                return false;
            default:
                BelladorBookReviewItemView belladorBookReviewItemView = (BelladorBookReviewItemView) this.target;
                GlideRequests requests2 = (GlideRequests) Glide.with(belladorBookReviewItemView.review_blur.getContext());
                Bitmap bitmap2 = null;
                View view2 = belladorBookReviewItemView.review;
                // Same steps as case 0, with the review view as the source.
                if (view2.getWidth() > 0 && view2.getHeight() > 0) {
                    bitmap2 = Bitmap.createBitmap(view2.getWidth(), view2.getHeight(), Bitmap.Config.ARGB_8888);
                    view2.draw(new Canvas(bitmap2));
                }
                ((GlideRequest) requests2.e().load(bitmap2)).x(new BlurTransformation()).into(belladorBookReviewItemView.review_blur);
                belladorBookReviewItemView.review.getViewTreeObserver().removeOnPreDrawListener(this);
                belladorBookReviewItemView.review.setVisibility(View.INVISIBLE);
                belladorBookReviewItemView.blurMessageTextView.setText(belladorBookReviewItemView.reviewParams.getBlurringMessage());
                return false;
        }
    }
}
