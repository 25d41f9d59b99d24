/*
 * Reacts to animation lifecycle events in one of two modes. Mode 0 hides a view when its animation
 * ends. Any other mode drives a SubscribeResultFragment's result screen. There, an animation end
 * shows a failure or success state depending on the retry count, copies that count into maxRetries
 * and replays the animation view.
 */
package app.ui.listeners2;

import android.animation.Animator;
import android.view.View;

import com.bellador.app.R;
import com.bellador.app.model.common.events.BelladorGlobalEvents;
import com.bellador.app.model.common.events.BelladorMessageEvent;

import java.util.HashMap;

import cancellation.SubscribeResultFragment;

import androidx.constraintlayout.widget.ConstraintSet;

import my.d_2;

import app.logging.EventLogger;

import tw.m_2;

public final class SubscriptionAnimListener implements Animator.AnimatorListener {
    /**
     * A View in mode 0 and a SubscribeResultFragment in any other mode; it is cast when used.
     */
    public final Object target;
    public final int mode;

    public SubscriptionAnimListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onAnimationStart(Animator p0) {
        switch (mode){
            case 0 -> {
            }
            default -> m_2.i(p0, "p0");
        }
    }

    @Override
    public void onAnimationEnd(Animator p0) {

        switch (mode){
            case 0 -> {
                // In mode 0 the view is set to GONE once its animation finishes, so it stops
                // taking layout space.
                View view=(View) target;
                view.setVisibility(View.GONE);
            }
            default -> {
                m_2.i(p0, "p0");
                SubscribeResultFragment fragment = (SubscribeResultFragment) target;
                // Nothing happens if the fragment cannot update its UI or the flag is already set.
                // Setting the flag first limits this block to one run for as long as the flag
                // stays true.
                if (fragment.canUpdateUi() && !fragment.isUpgradeOrDowngradeFlag()) {
                    fragment.setUpgradeOrDowngradeFlag(true);
                    // The result UI is applied only while maxRetries is 1. The action button is
                    // faded in and made clickable for both outcomes.
                    if (fragment.getMaxRetries() == 1) {
                        fragment.getBinding().actionButton.animate().alpha(1.0F).start();
                        fragment.getBinding().actionButton.setClickable(true);
                        // Retry count 3 selects the failure state and 2 the success state. Any
                        // other count leaves the texts and animation unchanged, but still updates
                        // maxRetries and replays the animation.
                        if (fragment.getRetryCount() == 3) {
                            fragment.getBinding().animationView.setAnimation(R.raw.loading_fail);
                            fragment.getBinding().actionButton.setText(R.string.try_again);
                        } else if (fragment.getRetryCount() == 2) {
                            // On success, a reloaduser BelladorMessageEvent is posted through
                            // d_2.b().e before the layout and texts change.
                            d_2.b().e(new BelladorMessageEvent(BelladorGlobalEvents.reloaduser));
                            if (fragment.isEWallets()) {
                                // Copies the content layout's constraints, moves
                                // center_container below the animation view and applies the set
                                // back.
                                ConstraintSet constraintSet = new ConstraintSet();
                                constraintSet.clone(fragment.getBinding().contentLayout);
                                int childViewId = R.id.center_container;
                                constraintSet.clear(childViewId, ConstraintSet.BOTTOM);
                                constraintSet.clear(childViewId, ConstraintSet.TOP);

                                ConstraintSet.Constraint constraint = constraintSet.getConstraint(childViewId);
                                if (constraint != null) {
                                    ConstraintSet.Layout layout = constraint.layout;
                                    layout.topToBottom = R.id.animationView;
                                    // -1 is ConstraintSet.UNSET, so the old top and baseline links
                                    // are dropped in favour of the new link below animationView.
                                    // If the id has no constraint, the set with its cleared top
                                    // and bottom is applied as it is.
                                    layout.topToTop = -1;
                                    layout.baselineToBaseline = -1;
                                    layout.baselineToTop = -1;
                                    layout.baselineToBottom = -1;
                                }

                                constraintSet.applyTo(fragment.getBinding().contentLayout);
                            }

                            // The free-trial title, note and charge message are used when the
                            // m_2.c check of isFreeTrial() against Boolean.TRUE passes. Otherwise
                            // the plain subscribed texts are shown.
                            if (m_2.c(fragment.isFreeTrial(), Boolean.TRUE)) {
                                fragment.getBinding().titleText.setText(R.string.your_free_tria_started);
                                fragment.getBinding().trialNoteView.setVisibility(View.VISIBLE);
                                fragment.getBinding().messageText.setText(R.string.you_will_be_chareged_after_trial);
                            } else {
                                fragment.getBinding().titleText.setText(R.string.you_have_subscribed_successfully);
                                fragment.getBinding().messageText.setText(R.string.you_can_benefit_of_sub);
                            }

                            fragment.getBinding().animationView.setAnimation(R.raw.loading_success);
                            fragment.getBinding().actionButton.setText(R.string.start_reading);
                        }

                        // The new maxRetries is stored before the animation restarts.
                        int newMaxRetries = fragment.getRetryCount();
                        EventLogger.checkParameter(newMaxRetries, "<set-?>");
                        fragment.setMaxRetries(newMaxRetries);
                        fragment.getBinding().animationView.playAnimation();
                    }
                }
            }

        }

    }
    @Override
    public void onAnimationCancel(Animator p0) {
        switch (mode){
            case 0 -> {
            }
            default -> m_2.i(p0, "p0");
        }
    }

    @Override
    public void onAnimationRepeat(Animator p0) {
        switch (mode){
            case 0 -> {
            }
            default -> m_2.i(p0, "p0");
        }
    }
}
