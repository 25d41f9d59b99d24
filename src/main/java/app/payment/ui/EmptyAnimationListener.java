/*
 * Implements Animation.AnimationListener with empty callbacks, for callers that must supply a
 * listener but need no reaction to animation events.
 */
package app.payment.ui;

import android.view.animation.Animation;

public final class EmptyAnimationListener implements Animation.AnimationListener {

    @Override
    public final void onAnimationEnd(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
