// Stand-in for Stripe Android's com.stripe.android.view.ViewWidthAnimator (stripe-android is not served here), with
// only what the app calls: a(animator, update) gives the animated view the animator's current width.
package com.stripe.android.view;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

public final class ViewWidthAnimator {
    public final View view;

    public ViewWidthAnimator(View view) {
        this.view = view;
    }

    /** One frame of a width animation: the view's layout width becomes the animator's Int value. */
    public static void a(ViewWidthAnimator animator, ValueAnimator animation) {
        ViewGroup.LayoutParams params = animator.view.getLayoutParams();
        params.width = (Integer) animation.getAnimatedValue();
        animator.view.setLayoutParams(params);
    }
}
