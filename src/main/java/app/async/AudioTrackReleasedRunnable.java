package app.async;

import androidx.media3.exoplayer.audio.AudioSink;

/**
 * Tells the audio sink listener, on its own handler, that an audio track was released; kind 0
 * after a clean release, 1 after a release that failed.
 */
public final class AudioTrackReleasedRunnable implements Runnable {
    private final AudioSink.Listener listener;
    private final AudioSink.AudioTrackConfig config;
    private final int kind;

    public AudioTrackReleasedRunnable(AudioSink.Listener listener, AudioSink.AudioTrackConfig config, int kind) {
        this.listener = listener;
        this.config = config;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Either way the track is gone, so the listener hears of it once.
        listener.onAudioTrackReleased(config);
    }
}
