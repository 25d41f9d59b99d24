package app.ui.listeners2;

import android.animation.Animator;
import android.view.View;

import com.bellador.app.R;
import com.bellador.app.model.common.events.BelladorGlobalEvents;
import com.bellador.app.model.common.events.BelladorMessageEvent;

import java.util.HashMap;

import cancellation.SubscribeResultFragment;

import l1.g_2;
import l1.h_2;
import l1.l_2;

import my.d_2;

import util.EventLogger;

import tw.m_2;

/**
 * Chooses behaviour by mode. In mode 0, target must be a View that is hidden when the animation
 * ends. Any other mode needs a SubscribeResultFragment. A mismatched target throws
 * ClassCastException on the cast in onAnimationEnd.
 */
public final class SubscriptionAnimListener implements Animator.AnimatorListener {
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
                View view=(View) target;
                view.setVisibility(View.GONE);
            }
            default -> {
                m_2.i(p0, "p0");
                SubscribeResultFragment fragment = (SubscribeResultFragment) target;
                // The flag is set before any UI work, so the result screen is applied once per
                // fragment until something clears the flag. It is skipped once the fragment can no
                // longer update its UI.
                if (fragment.canUpdateUi() && !fragment.isUpgradeOrDowngradeFlag) {
                    fragment.isUpgradeOrDowngradeFlag = true;
                    // maxRetries is overwritten with retryCount at the end of this block. For
                    // example, retryCount 2 leaves maxRetries at 2, so this block is skipped
                    // afterwards unless maxRetries is set back to 1.
                    if (fragment.maxRetries == 1) {
                        fragment.getBinding().actionButton.animate().alpha(1.0F).start();
                        fragment.getBinding().actionButton.setClickable(true);
                        // retryCount 3 shows the failure state and 2 shows the success state. Any
                        // other value only re-enables the button and replays the current
                        // animation.
                        if (fragment.retryCount == 3) {
                            fragment.getBinding().animationView.setAnimation(R.raw.loading_fail);
                            fragment.getBinding().actionButton.setText(R.string.try_again);
                        } else if (fragment.retryCount == 2) {
                            d_2.b().e(new BelladorMessageEvent(BelladorGlobalEvents.reloaduser));
                            if (fragment.isEWallets) {
                                // Copies the content layout's constraints, edits the entry for
                                // center_container and applies the set back. A missing entry is
                                // created first, so the null check below always passes.
                                l_2 constraintSet = new l_2();
                                constraintSet.f(fragment.getBinding().contentLayout);
                                int childViewId = R.id.center_container;
                                constraintSet.e(4);
                                constraintSet.e(3);

                                HashMap<Integer, g_2> constraints = constraintSet.f;
                                if (!constraints.containsKey(childViewId)) {
                                    constraints.put(childViewId, new g_2());
                                }

                                g_2 constraint = constraints.get(childViewId);
                                if (constraint != null) {
                                    h_2 layout = constraint.e;
                                    layout.n = R.id.animationView;
                                    layout.m = -1;
                                    layout.q = -1;
                                    layout.r = -1;
                                    layout.s = -1;
                                }

                                constraintSet.b(fragment.getBinding().contentLayout);
                            }

                            // The trial note view is made visible only for a free trial; the paid
                            // branch leaves its visibility unchanged.
                            if (m_2.c(fragment.isFreeTrial, Boolean.TRUE)) {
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

                        // The new maxRetries is stored before the animation view's n() call.
                        int newMaxRetries = fragment.retryCount;
                        EventLogger.checkValueNotNull(newMaxRetries, "<set-?>");
                        fragment.maxRetries = newMaxRetries;
                        fragment.getBinding().animationView.n();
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
