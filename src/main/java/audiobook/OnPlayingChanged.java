/*
 * PlayerEvent carrying whether playback is active; equality and hash depend only on that flag.
 */
package audiobook;

public final class OnPlayingChanged extends PlayerEvent {
    public final boolean isPlaying;

    public OnPlayingChanged(boolean playing) {
        this.isPlaying = playing;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnPlayingChanged)) {
            return false;
        }
        return this.isPlaying == ((OnPlayingChanged)obj).isPlaying;
    }

    @Override
    public final int hashCode() {
        boolean isPlaying = this.isPlaying;
        // Returns 1 when playing and 0 otherwise, consistent with equals on the single field.
        return (isPlaying ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "OnPlayingChanged(isPlaying=" + this.isPlaying + ")";
    }
}
