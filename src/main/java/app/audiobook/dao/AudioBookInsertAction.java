/*
 * Packages a pending insert of one audio book with its chapters as a function object. The
 * repository, book and chapter list are captured at construction and handed to
 * CharClass.insertBookWithChapters when invoke runs.
 */
package app.audiobook.dao;

import app.tasks.CharClass;

import com.bellador.app.ui.fragments.audio_book.data.local.entitiy.AudioBookEntity;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;

public final class AudioBookInsertAction implements Function1 {
    public final AudioBookDaoImpl repository;
    public final AudioBookEntity book;
    public final List chapters;

    public AudioBookInsertAction(final AudioBookDaoImpl repository, final AudioBookEntity book, final ArrayList chapters) {
        this.repository = repository;
        this.book = book;
        this.chapters = chapters;
    }

    @Override
    public final Object invoke(final Object p0) {
        // The only argument is cast to Continuation, so invoking with anything else throws
        // ClassCastException.
        return CharClass.insertBookWithChapters(this.repository, this.book, this.chapters, (Continuation) p0);
    }
}
