/*
 * Continuation for the worker's suspending doWork, with fields for a book id, URL, file name,
 * file, chapter id, chapter index and byte count. Resuming stores the outcome in result, sets the
 * sign bit of label and calls doWork again with this object, returning whatever doWork returns.
 */
package app.audiobook3;

import com.bellador.app.ui.fragments.audio_book.manager.AudioDownloadWorker;

import java.io.File;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DownloadWorkerContinuation extends ContinuationImpl {
    public AudioDownloadWorker spillWorker;
    public String bookId;
    public String url;
    public String fileName;
    public File file;
    public long chapterId;
    public long bytesDownloaded;
    public int chapterIndex;

    public Object result;
    public int label;

    public final AudioDownloadWorker worker;

    public DownloadWorkerContinuation(AudioDownloadWorker worker, Continuation completion) {
        super(completion);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object source) {
        this.result = source;
        this.label |= Integer.MIN_VALUE;
        return this.worker.doWork(this);
    }
}
