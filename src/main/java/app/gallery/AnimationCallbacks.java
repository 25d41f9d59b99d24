/*
 * Adapts Android animation listener events to three Kotlin no-argument functions, one each for
 * start, end and repeat. Each event method switches on kind, but both branches make the same call,
 * whatever the kind. The Animation argument is never passed on.
 */
package app.gallery;

import android.view.animation.Animation;

public final class AnimationCallbacks implements Animation.AnimationListener {
    public final kotlin.jvm.functions.Function0 onStart;
    public final int kind;
    public final kotlin.jvm.functions.Function0 onEnd;
    public final kotlin.jvm.functions.Function0 onRepeat;

    /**
     * kind is the last constructor argument, although the start, end and repeat functions keep
     * their order.
     */
    public AnimationCallbacks(kotlin.jvm.functions.Function0 onStart, kotlin.jvm.functions.Function0 onEnd, kotlin.jvm.functions.Function0 onRepeat, int kind) {
        this.kind = kind;
        this.onStart = onStart;
        this.onEnd = onEnd;
        this.onRepeat = onRepeat;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation animation) {
        int kind = this.kind;
        // Called without a null check, so every function passed to the constructor must be
        // non-null.
        kotlin.jvm.functions.Function0 callback = this.onEnd;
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
        kotlin.jvm.functions.Function0 callback = this.onRepeat;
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
        kotlin.jvm.functions.Function0 callback = this.onStart;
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
