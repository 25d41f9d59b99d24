/*
 * Contract for animatable values: a keyframe list, the current animation, and whether the value
 * stays static.
 */
package app.animation;

import java.util.List;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;

public interface AnimatableValue {
    List getKeyframes();

    BaseKeyframeAnimation getValue();

    boolean isStatic();
}
