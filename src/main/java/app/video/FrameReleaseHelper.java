package app.video;

/** Frame timing of the display: frame interval and release delay in nanoseconds. */
public class FrameReleaseHelper {
    public long frameIntervalUs = -9223372036854775807L;
    public long releaseDelayUs = -9223372036854775807L;
}
