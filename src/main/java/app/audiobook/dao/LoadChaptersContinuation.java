/*
 * Holds the suspended state of CharClass.insertBookWithChapters, with result, labelState, source
 * and items stored here, and invokeSuspend re-enters that method with this object.
 */
package app.audiobook.dao;

import app.tasks.CharClass;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadChaptersContinuation extends ContinuationImpl {
    public Object result;
    public int labelState;
    public AudioBookDao source;
    public List items;

    public LoadChaptersContinuation(final Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        this.result = $result;
        this.labelState |= Integer.MIN_VALUE;
        // All three data arguments are null, so the re-entered call has only this object's saved
        // fields to work from.
        return CharClass.insertBookWithChapters(null, null, null, this);
    }
}
