/*
 * Holds the suspended state of CharClass.insertAll: source and items keep values across a
 * suspension, and resuming re-enters that method with this object.
 */
package app.audiobook.dao;

import app.tasks.CharClass;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadBookContinuation extends ContinuationImpl {
    public Object result;
    public int labelState;
    public AudioBookDao source;
    public List items;

    public LoadBookContinuation(final Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        this.result = $result;
        // Sets bit 31, so for example a label of 1 becomes -2147483647.
        this.labelState |= Integer.MIN_VALUE;
        return CharClass.insertAll(null, null, this);
    }
}
