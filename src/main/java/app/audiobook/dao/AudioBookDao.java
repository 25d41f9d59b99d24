package app.audiobook.dao;

import com.bellador.app.ui.fragments.audio_book.data.local.entitiy.AudioBookEntity;
import com.bellador.app.ui.fragments.audio_book.data.local.entitiy.ChapterEntity;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO of AudioBookDatabase's audio_books and chapters tables. Room's implementation is
 * AudioBookDaoImpl; the queries run through its database, adapters and statements.
 */
public interface AudioBookDao {
    /** Suspending insert (or replace) of audio book rows, in one transaction. */
    Object insertAudioBooks(List<AudioBookEntity> books, Continuation<? super Unit> continuation);

    /** Suspending insert (or replace) of chapter rows, in one transaction. */
    Object insertChapters(List<ChapterEntity> chapters, Continuation<? super Unit> continuation);
}
