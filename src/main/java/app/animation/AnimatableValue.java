package app.animation;

import java.util.List;

import keyframes.Value;

/**
 * Animated value source. getKeyframes may throw for implementations that only expose a combined
 * value.
 */
public interface AnimatableValue {
    List getKeyframes();

    Value getValue();

    boolean isStatic();
}
