package anim;

import android.view.View;
import android.view.animation.Animation;

import com.bellador.app.ui.custom_view.other.LoadingHelperView;

/**
 * The animation listener of a LoadingHelperView (kind 2): the overlay becomes visible when its
 * fade-in starts and gone when its fade-out ends, so a hidden overlay no longer covers the screen.
 */
public final class AnimationStateListener implements Animation.AnimationListener {
    public final Object target;
    public final int kind;

    public AnimationStateListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        LoadingHelperView view = (LoadingHelperView) target;
        if (animation == view.fadeInAnimation) {
            view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        LoadingHelperView view = (LoadingHelperView) target;
        if (animation == view.fadeOutAnimation) {
            view.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
