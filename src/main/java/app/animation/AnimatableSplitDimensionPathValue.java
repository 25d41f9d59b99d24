/*
 * Combines two keyframe values, one per dimension, into one animatable value. getValue reads each
 * half's current value and wraps the pair in a SplitValue, and the pair counts as static only when
 * both halves are. It has no keyframe list of its own, so getKeyframes always throws.
 */
package app.animation;

import java.util.List;

import keyframes.ListValue;
import keyframes.SplitValue;
import keyframes.Value;

public final class AnimatableSplitDimensionPathValue implements AnimatableValue {
    public final KeyframeValue first;
    public final KeyframeValue second;

    public AnimatableSplitDimensionPathValue(KeyframeValue first, KeyframeValue second) {
        this.first = first;
        this.second = second;
    }

    @Override // app.animation.AnimatableValue
    public final List getKeyframes() {
        throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
    }

    @Override // app.animation.AnimatableValue
    public final Value getValue() {
        // Both casts hold because KeyframeValue.getValue always builds a ListValue.
        return new SplitValue((ListValue) this.first.getValue(), (ListValue) this.second.getValue());
    }

    @Override // app.animation.AnimatableValue
    public final boolean isStatic() {
        return this.first.isStatic() && this.second.isStatic();
    }
}
