/*
 * Immutable progress event of four millisecond values; equality needs all four to match, and the
 * hash mixes them in field order so it agrees with equals.
 */
package audiobook;

/**
 * A progress tick: the position and buffered position in the current chapter, the time left in
 * the whole book and the chapter's duration, all in ms.
 */
public final class OnPositionChanged extends PlayerEvent {
    public final long position;
    public final long bufferedPosition;
    public final long remainingTime;
    public final long duration;

    public OnPositionChanged(long position, long bufferedPosition, long remainingTime, long duration) {
        this.position = position;
        this.bufferedPosition = bufferedPosition;
        this.remainingTime = remainingTime;
        this.duration = duration;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnPositionChanged)) {
            return false;
        }
        // The instanceof check above already turned away null and other types, so this cast cannot
        // fail.
        OnPositionChanged other = (OnPositionChanged) obj;
        return this.position == other.position && this.bufferedPosition == other.bufferedPosition
                && this.remainingTime == other.remainingTime && this.duration == other.duration;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier mix: with position 1 and the rest 0, the hash is 1*31*31*31 =
        // 29791, so swapping field values changes the result.
        return ((Long.hashCode(this.position) * 31 + Long.hashCode(this.bufferedPosition)) * 31
                + Long.hashCode(this.remainingTime)) * 31 + Long.hashCode(this.duration);
    }

    @Override
    public final String toString() {
        return "OnPositionChanged(position=" + this.position + ", bufferedPosition=" + this.bufferedPosition
                + ", remainingTime=" + this.remainingTime + ", duration=" + this.duration + ")";
    }
}
