/*
 * Describes one animated segment: a start and end value, the frame where it starts and optionally
 * where it ends, and up to three interpolators. The start and end progress methods place the
 * segment inside its Lottie composition's frame range as a fraction from 0 to 1. Each result is
 * computed on first request and cached. With no composition the segment covers the full range, 0
 * to 1. The single-value and gradient constructors build such composition-free keyframes, and the
 * other constructors differ only in which interpolators and end frame they accept.
 */
package app.animation2;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import com.airbnb.lottie.LottieComposition;

import com.airbnb.lottie.model.content.GradientColor;

public class Keyframe<T> {
    /**
     * Null for the single-value and gradient constructors; the progress methods then return 0 and
     * 1 without caching.
     */
    public final LottieComposition composition;
    public Float endFrame;
    public float endProgress;
    /**
     * Float.MIN_VALUE marks these caches as not yet computed; a result that happened to equal it
     * would simply be recomputed on each call.
     */
    public float endProgressCache;
    public PointF endPoint;
    public Object endValue;
    public final Interpolator interpolator;
    public final Interpolator secondInterpolator;
    public final float startFrame;
    public float startProgress;
    public float startProgressCache;
    public PointF startPoint;
    public final Object startValue;
    public final Interpolator thirdInterpolator;
    public int startFrameCache = 784923401;
    public int endFrameCache = 784923401;

    public Keyframe(LottieComposition composition, T startValue, T endValue, Interpolator interpolator, float startFrame, Float endFrame) {
        this.startProgress = -3.9876458E6f;
        this.endProgress = -3.9876458E6f;
        this.startProgressCache = Float.MIN_VALUE;
        this.endProgressCache = Float.MIN_VALUE;
        this.startPoint = null;
        this.endPoint = null;
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.secondInterpolator = null;
        this.thirdInterpolator = null;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * End progress is the segment's length in frames, taken as a share of the composition's length
     * and added to the start progress. Example: with composition frames 0 to 60, startFrame 15 and
     * endFrame 30, the result is 0.25 + 15/60 = 0.5. A null endFrame runs the segment to the end,
     * giving 1.
     */
    public final float getEndProgress() {
        if (this.composition == null) {
            return 1.0f;
        }
        if (this.endProgressCache == Float.MIN_VALUE) {
            if (this.endFrame == null) {
                this.endProgressCache = 1.0f;
            } else {
                // Calls getStartProgress, which fills its own cache if needed. If the
                // composition's start and end frames are equal, float division yields Infinity or
                // NaN rather than throwing.
                this.endProgressCache = ((this.endFrame.floatValue() - this.startFrame) / (this.composition.getEndFrame() - this.composition.getStartFrame())) + getStartProgress();
            }
        }
        return this.endProgressCache;
    }

    /**
     * Position of startFrame within the composition's frame range, scaled to 0 to 1; with frames 0
     * to 60 and startFrame 15 this is 0.25. Frames outside the range give values below 0 or above
     * 1.
     */
    public final float getStartProgress() {
        if (this.composition == null) {
            return 0.0f;
        }
        if (this.startProgressCache == Float.MIN_VALUE) {
            this.startProgressCache = (this.startFrame - this.composition.getStartFrame()) / (this.composition.getEndFrame() - this.composition.getStartFrame());
        }
        return this.startProgressCache;
    }

    /**
     * True for the single-value and gradient constructors, and for the other constructors when
     * every interpolator passed in is null.
     */
    public final boolean hasNoInterpolators() {
        return this.interpolator == null && this.secondInterpolator == null && this.thirdInterpolator == null;
    }

    @Override
    public final String toString() {
        // Shows only the first interpolator; the second and third are not printed.
        return "Keyframe{startValue=" + this.startValue + ", endValue=" + this.endValue + ", startFrame=" + this.startFrame + ", endFrame=" + this.endFrame + ", interpolator=" + this.interpolator + '}';
    }

    /**
     * Two-interpolator form: the single interpolator stays null and endFrame is null, so the end
     * progress is 1 whenever a composition is set.
     */
    public Keyframe(LottieComposition composition, T startValue, T endValue, Interpolator secondInterpolator, Interpolator thirdInterpolator, float startFrame) {
        this.startProgress = -3.9876458E6f;
        this.endProgress = -3.9876458E6f;
        this.startProgressCache = Float.MIN_VALUE;
        this.endProgressCache = Float.MIN_VALUE;
        this.startPoint = null;
        this.endPoint = null;
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = null;
        this.secondInterpolator = secondInterpolator;
        this.thirdInterpolator = thirdInterpolator;
        this.startFrame = startFrame;
        this.endFrame = null;
    }

    /**
     * Point form that takes all three interpolators and an end frame; startPoint and endPoint
     * still begin as null.
     */
    public Keyframe(LottieComposition composition, PointF startValue, PointF endValue, Interpolator interpolator, Interpolator secondInterpolator, Interpolator thirdInterpolator, float startFrame, Float endFrame) {
        this.startProgress = -3.9876458E6f;
        this.endProgress = -3.9876458E6f;
        this.startProgressCache = Float.MIN_VALUE;
        this.endProgressCache = Float.MIN_VALUE;
        this.startPoint = null;
        this.endPoint = null;
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.secondInterpolator = secondInterpolator;
        this.thirdInterpolator = thirdInterpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /** A keyframe holding a single value over the whole frame range. */
    public Keyframe(T value) {
        this.startProgress = -3.9876458E6f;
        this.endProgress = -3.9876458E6f;
        this.startProgressCache = Float.MIN_VALUE;
        this.endProgressCache = Float.MIN_VALUE;
        this.startPoint = null;
        this.endPoint = null;
        this.composition = null;
        this.startValue = value;
        this.endValue = value;
        this.interpolator = null;
        this.secondInterpolator = null;
        this.thirdInterpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    /**
     * Gradient pair with no composition: start progress 0, end progress 1, and frame bounds of
     * Float.MIN_VALUE and Float.MAX_VALUE, as in the single-value form.
     */
    public Keyframe(GradientColor startValue, GradientColor endValue) {
        this.startProgress = -3.9876458E6f;
        this.endProgress = -3.9876458E6f;
        this.startProgressCache = Float.MIN_VALUE;
        this.endProgressCache = Float.MIN_VALUE;
        this.startPoint = null;
        this.endPoint = null;
        this.composition = null;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = null;
        this.secondInterpolator = null;
        this.thirdInterpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }
}
