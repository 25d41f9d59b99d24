/*
 * Continuation for the worker's suspending finishDownload, with fields for a worker, a file, a
 * chapter id and an index. Resuming stores the outcome in result, sets the sign bit of label and
 * calls finishDownload again with zeros, nulls and this object, passing its return value straight
 * back.
 */
package app.audiobook3;

import com.bellador.app.ui.fragments.audio_book.manager.AudioDownloadWorker;

import java.io.File;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ChapterDownloadContinuation extends ContinuationImpl {
    public AudioDownloadWorker spillWorker;
    public File file;
    public long chapterId;
    public int index;

    public Object result;
    public int label;
    public final AudioDownloadWorker worker;

    public ChapterDownloadContinuation(AudioDownloadWorker worker, Continuation completion) {
        super(completion);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object source) {
        this.result = source;
        this.label |= Integer.MIN_VALUE;
        return this.worker.finishDownload(
                0L,
                0L,
                0,
                null,
                null,
                this);
    }
}
