/*
 * Immutable player event holding one duration, compared and hashed by that value alone.
 */
package audiobook;

/** The current chapter's duration in ms, as the player reports it. */
public final class OnDurationChanged extends PlayerEvent {
    public final long duration;

    public OnDurationChanged(long duration) {
        this.duration = duration;
    }

    @Override
    public final boolean equals(Object obj) {
        // A null or other PlayerEvent type is never equal; two events of equal duration are.
        return this == obj || (obj instanceof OnDurationChanged && this.duration == ((OnDurationChanged) obj).duration);
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.duration);
    }

    @Override
    public final String toString() {
        return "OnDurationChanged(duration=" + this.duration + ")";
    }
}
