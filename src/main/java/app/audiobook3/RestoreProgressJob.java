/*
 * Applies a saved AudioBookProgressEntity to AudioBookManager's shared state and player, as a
 * coroutine body that never suspends. For a book not yet complete, it looks up the saved chapter
 * in the chapter list, seeks the player to that chapter and the saved position or back to the
 * start, and then refreshes the manager with updateState(true). create copies the entity into a
 * new instance for the given continuation, and invoke runs it at once with Unit.
 */
package app.audiobook3;

import com.bellador.app.ui.fragments.audio_book.data.local.entitiy.AudioBookProgressEntity;

import app.model.chapter.ChapterDetail;

import androidx.media3.exoplayer.ExoPlayer;

import java.util.Iterator;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class RestoreProgressJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AudioBookProgressEntity entity;

    public RestoreProgressJob(AudioBookProgressEntity audioBookProgressEntity, Continuation continuation) {
        super(2, continuation);
        this.entity = audioBookProgressEntity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RestoreProgressJob(this.entity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RestoreProgressJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        AudioBookProgressEntity audioBookProgressEntity = this.entity;
        // A rate of exactly 100 or above skips everything, including updateState; 99.9 still
        // restores.
        if (audioBookProgressEntity.completionRate < 100.0f) {
            Iterator it = ((Iterable) AudioBookManager.state.bookChapters).iterator();
            while (true) {
                if (!it.hasNext()) {
                    // obj is reused for the search result; null means no chapter id matched, and
                    // the first match wins when ids repeat.
                    obj = null;
                    break;
                }
                obj = it.next();
                if (((ChapterDetail) obj).id == audioBookProgressEntity.currentChapterId) {
                    break;
                }
            }
            ChapterDetail chapterDetail = (ChapterDetail) obj;
            // With no chapter whose id matches, the saved chapter id itself is used as the index,
            // e.g. chapter 3 becomes index 3.
            int index = chapterDetail != null ? AudioBookManager.state.bookChapters.indexOf(chapterDetail) : audioBookProgressEntity.currentChapterId;
            ExoPlayer player = AudioBookManager.player;
            // The index must be non-negative and below the player's item count; otherwise, or with
            // no player, playback resets to index 0 at position 0.
            if (player != null && index >= 0 && index < player.getMediaItemCount()) {
                // isPrepared is set only on the successful seek; the reset branch leaves it
                // unchanged.
                AudioBookManager.isPrepared = true;
                AudioBookManager.state.currentChapterRunningIndex = index;
                ExoPlayer seekablePlayer = AudioBookManager.player;
                if (seekablePlayer != null) {
                    // Seeks to the chapter's media item at the saved value, passed unchanged as
                    // the start position.
                    seekablePlayer.seekTo(index, audioBookProgressEntity.lastListenedSecondsInChapter);
                }
            } else {
                // The running index resets to 0 even when there is no player to seek.
                AudioBookManager.state.currentChapterRunningIndex = 0;
                ExoPlayer seekablePlayer = AudioBookManager.player;
                if (seekablePlayer != null) {
                    seekablePlayer.seekTo(0, 0L);
                }
            }
            // Runs after either branch, so the manager is refreshed whenever a progress entry is
            // applied.
            AudioBookManager.updateState(true);
        }
        // Always returns Unit, whichever branch ran.
        return Unit.INSTANCE;
    }
}
