/*
 * Plain mutable record of an animation's start and end times and values, its start position and
 * its progress.
 */
package app.animation2;

public final class AnimationState {
    public float endTime;
    public Object endValue;
    public float progress;
    public float startTime;
    public Object startValue;
    public float startX;
    public float startY;
}
