/*
 * Holds the audiobook player screen's state: a LiveData for observers, two lazily built components
 * reached through casting getters, handles for running playback jobs, and a queue list. Seeking
 * and the loaded book come from the static AudioBookManager rather than from fields here, so
 * seekTo needs no instance.
 */
package app.audio_book.sync;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

import audiobook.AudioBookMetadata;
import kotlinx.coroutines.Job;
import androidx.media3.exoplayer.ExoPlayer;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class AudioPlayerViewModel extends ViewModel {

    public final MutableLiveData mutableState = new MutableLiveData<>();
    /**
     * Refers to the same LiveData object as mutableState.
     */
    public final MutableLiveData state = this.mutableState;

    /**
     * Built on the first getValue call; getPlayerState casts the result to AudioBookMetadata, so
     * the factory must yield that type or the cast throws.
     */
    public final Lazy playerStateLazy = LazyKt.lazy(ComponentFactory.one);
    public final Lazy bookLazy = LazyKt.lazy(ComponentFactory.two);

    public Job playbackJob;
    /** The playback-speed observation of the book last started; replaced at each start. */
    public Job speedJob;
    public List queue;

    public static void seekTo(long positionMillis) {
        var labelHandler = app.audiobook3.AudioBookManager.INSTANCE;
        // The remaining-time label is moved first, and it is moved even when no player exists.
        labelHandler.updateRemainingLabel(positionMillis, 0L);

        ExoPlayer mediaPlayer = app.audiobook3.AudioBookManager.player;
        // The player is null until the manager creates one; in that case only the label changes.
        if (mediaPlayer != null) {
            mediaPlayer.seekTo(positionMillis);
        }
    }

    /** The recording check and prompt of bookLazy. */
    public app.audiobook2.RecordingPrompt getAudioDeviceManager() {
        return (app.audiobook2.RecordingPrompt) this.bookLazy.getValue();
    }

    public AudioBookMetadata getPlayerState() {
        return (AudioBookMetadata) this.playerStateLazy.getValue();
    }

    /** The book now loaded in the player: the audiobook manager's metadata. */
    public AudioBookMetadata currentBook() {
        return app.audiobook3.AudioBookManager.state;
    }
}
