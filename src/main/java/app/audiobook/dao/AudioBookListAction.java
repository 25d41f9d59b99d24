/*
 * Captures a repository and a chapter list so that a later invoke call can run CharClass.insertAll
 * on them, passing along the Continuation it receives.
 */
package app.audiobook.dao;

import app.tasks.CharClass;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;

public final class AudioBookListAction implements Function1 {
    public final AudioBookDaoImpl repository;
    public final List chapters;

    public AudioBookListAction(final AudioBookDaoImpl repository, final ArrayList chapters) {
        this.repository = repository;
        this.chapters = chapters;
    }

    @Override
    public final Object invoke(final Object p0) {
        // An argument that is not a Continuation fails the cast.
        return CharClass.insertAll(this.repository, this.chapters, (Continuation) p0);
    }
}
