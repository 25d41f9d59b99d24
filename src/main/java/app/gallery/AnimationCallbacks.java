package app.gallery;

import android.view.animation.Animation;

/**
 * Forwards each animation event to its own callback. Arguments come in the order start, end,
 * repeat, then kind.
 */
public final class AnimationCallbacks implements Animation.AnimationListener {
    public final dx.a_2 onStart;
    public final int kind;
    public final dx.a_2 onEnd;
    public final dx.a_2 onRepeat;

    public AnimationCallbacks(dx.a_2 onStart, dx.a_2 onEnd, dx.a_2 onRepeat, int kind) {
        this.kind = kind;
        this.onStart = onStart;
        this.onEnd = onEnd;
        this.onRepeat = onRepeat;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation animation) {
        int kind = this.kind;
        dx.a_2 callback = this.onEnd;
        // Every kind takes the same branch, so only the callback field chosen above matters.
        switch (kind) {
            case 0:
                callback.invoke();
                return;
            default:
                callback.invoke();
                return;
        }
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(Animation animation) {
        int kind = this.kind;
        dx.a_2 callback = this.onRepeat;
        // The repeat callback is invoked the same way for every kind.
        switch (kind) {
            case 0:
                callback.invoke();
                return;
            default:
                callback.invoke();
                return;
        }
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(Animation animation) {
        int kind = this.kind;
        dx.a_2 callback = this.onStart;
        // The start callback is invoked the same way for every kind.
        switch (kind) {
            case 0:
                callback.invoke();
                return;
            default:
                callback.invoke();
                return;
        }
    }
}
