/*
 * Drives a decaying fling scroll on a PinchImageView. On each animation frame it scrolls the image
 * by the current velocity and then cuts the velocity by 10 percent. The animator cancels itself
 * once the image stops moving or the speed drops below 1.
 */
package app.reader.text2;

import android.animation.ValueAnimator;

import com.bellador.reader.ui.view.PinchImageView;

public final class FlingAnimator extends ValueAnimator implements ValueAnimator.AnimatorUpdateListener {

    public final PinchImageView view;
    public final float[] velocity;

    public FlingAnimator(PinchImageView view, float vx, float vy) {
        this.view = view;
        setFloatValues(0f, 1f);
        // The very long duration and the 0-to-1 range only pace the frames; the fling always ends
        // through cancel, not by timing out.
        setDuration(1000000);
        addUpdateListener(this);
        velocity = new float[]{vx, vy};
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float vx = velocity[0];
        float vy = velocity[1];
        boolean keepAnimating = view.scrollImageBy(vx, vy);
        // Example: with a starting speed of 100 (vx 60, vy 80), the speed after k frames is 100 ×
        // 0.9^k. That first falls below 1 at frame 44, at about 0.97.
        velocity[0] *= 0.9f;
        velocity[1] *= 0.9f;
        // Keep flinging while the image still moves and the decayed speed is at least 1
        if (keepAnimating &&
                !((float) Math.sqrt(
                        velocity[0] * velocity[0] +
                                velocity[1] * velocity[1]) < 1.0f)) {
            return;
        }
        animation.cancel();
    }
}
