/*
 * Animation that changes a view's layout width and height linearly from the start sizes to the end
 * sizes, writing them into the layout params and requesting layout on every frame.
 */
package app.ui.touch;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import app.session.StringUtils;

public final class ResizeAnimation extends Animation {
    public final float toHeight;
    public final float toWidth;
    public final float fromHeight;
    public final float fromWidth;
    public final View view;

    /**
     * Argument order is from-width, from-height, to-width, to-height, which differs from the order
     * of the field assignments below.
     */
    public ResizeAnimation(ViewGroup viewGroup, float fromWidth, float fromHeight, float toWidth, float toHeight) {
        this.toHeight = toHeight;
        this.toWidth = toWidth;
        this.fromHeight = fromHeight;
        this.fromWidth = fromWidth;
        this.view = viewGroup;
    }

    @Override
    public final void applyTransformation(float f, Transformation transformation) {
        // Linear interpolation on the animation fraction. For example, from 100 to 300 at f 0.25
        // gives 150; both sizes are truncated to int when stored.
        float a = (this.toHeight - this.fromHeight) * f + this.fromHeight;
        float a2 = (this.toWidth - this.fromWidth) * f + this.fromWidth;
        ViewGroup.LayoutParams layoutParams = this.view.getLayoutParams();
        layoutParams.height = (int) a;
        layoutParams.width  = (int) a2;
        // Changing the params object in place does not trigger a layout on its own, so the request
        // is needed for the new size to show.
        this.view.requestLayout();
    }
}
