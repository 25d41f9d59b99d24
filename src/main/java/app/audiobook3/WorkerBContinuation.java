/*
 * Continuation for the worker's suspending downloadChapter. Resuming stores the outcome in result,
 * sets the sign bit of label and calls downloadChapter again with zeros, nulls and this object,
 * returning that call's value.
 */
package app.audiobook3;

import com.bellador.app.ui.fragments.audio_book.manager.AudioDownloadWorker;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WorkerBContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AudioDownloadWorker worker;

    public WorkerBContinuation(AudioDownloadWorker worker, Continuation completion) {
        super(completion);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object source) {
        this.result = source;
        this.label |= Integer.MIN_VALUE;
        return this.worker.downloadChapter(
                0L,
                0L,
                0,
                null,
                null,
                null,
                this);
    }
}
