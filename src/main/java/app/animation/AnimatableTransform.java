/*
 * Holds the animatable parts of a layer transform (anchor point, position, scale, rotation,
 * opacity, start and end opacity, skew and skew angle) and turns them into a TransformState
 * through buildTransform. Any part may be null. For each non-null part, buildTransform reads
 * getValue once, and it leaves the matching state field null otherwise. The createAnimation path
 * yields no content, so buildTransform is where the values are used.
 */
package app.animation;

import android.graphics.Matrix;

import animatable.AnimatableFloatValue;

import app.persistence.TransformState;

import content.Content;

import frames.FrameInfo;

import keyframes.ListValue;

import layers.AnimationContext;
import layers.LayerModel;

import models.Animatable;

import points.AnimatablePointValue;

public final class AnimatableTransform implements Animatable {
    public final AnimatablePointValue anchorPoint;
    public final KeyframeValue endOpacity;
    public final AnimatableFloatValue opacity;
    public final AnimatableValue position;
    public final KeyframeValue rotation;
    public final AnimatableFloatValue scale;
    public final KeyframeValue skew;
    public final KeyframeValue skewAngle;
    public final KeyframeValue startOpacity;

    public AnimatableTransform(AnimatablePointValue anchorPoint, AnimatableValue position, AnimatableFloatValue scale, KeyframeValue rotation, AnimatableFloatValue opacity, KeyframeValue startOpacity, KeyframeValue endOpacity, KeyframeValue skew, KeyframeValue skewAngle) {
        this.anchorPoint = anchorPoint;
        this.position = position;
        this.scale = scale;
        this.rotation = rotation;
        this.opacity = opacity;
        this.startOpacity = startOpacity;
        this.endOpacity = endOpacity;
        this.skew = skew;
        this.skewAngle = skewAngle;
    }

    @Override // models.Animatable
    public final Content createAnimation(LayerModel layerModel, AnimationContext animationContext, FrameInfo frameInfo) {
        // Produces no Content; the transform's values reach callers only through buildTransform.
        return null;
    }

    /**
     * Each call builds a new TransformState with a new Matrix, so two builds never share a matrix
     * object.
     */
    public final TransformState buildTransform() {
        TransformState transform = new TransformState();
        transform.matrix = new Matrix();
        transform.anchorPoint = this.anchorPoint == null ? null : this.anchorPoint.getValue();
        transform.position = this.position == null ? null : this.position.getValue();
        transform.scale = this.scale == null ? null : this.scale.getValue();
        transform.rotation = this.rotation == null ? null : this.rotation.getValue();
        // Skew and skew angle are cast to ListValue, which holds because KeyframeValue.getValue
        // always returns one.
        transform.skew = this.skew == null ? null : (ListValue) this.skew.getValue();
        // The three skew matrices and the nine-slot float buffer (one slot per entry of a 3x3
        // Matrix) are allocated only when skew is present, so a transform without skew allocates
        // none of them.
        if (transform.skew != null) {
            transform.skewMatrix = new Matrix();
            transform.skewInverse = new Matrix();
            transform.skewResult = new Matrix();
            transform.skewValues = new float[9];
        } else {
            transform.skewMatrix = null;
            transform.skewInverse = null;
            transform.skewResult = null;
            transform.skewValues = null;
        }
        transform.skewAngle = this.skewAngle == null ? null : (ListValue) this.skewAngle.getValue();

        // Unlike the other parts, opacity has no else branch. When it is null, transform.opacity
        // keeps whatever TransformState set for it on construction.
        if (this.opacity != null) {
            transform.opacity = this.opacity.getValue();
        }

        // Start and end opacity are cleared to null explicitly when absent, so callers can test
        // them for null.
        if (this.startOpacity != null) {
            transform.startOpacity = this.startOpacity.getValue();
        } else {
            transform.startOpacity = null;
        }

        if (this.endOpacity != null) {
            transform.endOpacity = this.endOpacity.getValue();
        } else {
            transform.endOpacity = null;
        }
        return transform;
    }
}
