package app.tasks;

/** A versioned playback state; current is the state it now stands for. */
public class PlaybackState {
    public final int version;
    public PlaybackState current;

    public PlaybackState(int version) {
        this.version = version;
        this.current = this;
    }

    /** This holder with the given state as its current one. */
    public PlaybackState withState(PlaybackState state) {
        PlaybackState copy = new PlaybackState(this.version);
        copy.current = state;
        return copy;
    }
}
