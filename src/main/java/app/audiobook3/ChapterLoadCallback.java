/*
 * Response handler for one book's chapter-list request. When response.a.e() is true, it maps each
 * chapter in the body to a ChapterDetail, putting defaults in place of missing fields. It hands
 * that list and the batch flag to callback, then launches a save of the book, chapters and
 * progress on the application's IO scope. Any other response is wrapped in an
 * ExceptionWithResponse and passed to o, which is also the failure path. There errorCallback
 * receives the book id and whether the wrapped response's a.d equals 480.
 */
package app.audiobook3;

import audiobook.AudioBookDataModel;
import com.bellador.app.MainApplication;
import com.bellador.app.model.api.base.ExceptionWithResponse;
import com.bellador.app.model.api.response.audio_books.AudioBookProgress;
import com.bellador.app.ui.fragments.book_details.data.dto.AudioBookDataResponse;
import com.bellador.app.ui.fragments.book_details.data.dto.Chapter;

import app.audiobook2.AudioBookProgressSaverKt;
import app.model.chapter.ChapterDetail;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import java.util.ArrayList;
import java.util.List;

public final class ChapterLoadCallback implements uy.k_2<AudioBookDataResponse> {
    public final Function2 callback;
    public final boolean batch;
    public final AudioBookDataModel book;
    public final Function2 errorCallback;

    public ChapterLoadCallback(
            Function2 callback,
            boolean batch,
            AudioBookDataModel book,
            Function2 errorCallback) {
        this.callback = callback;
        this.batch = batch;
        this.book = book;
        this.errorCallback = errorCallback;
    }

    @Override
    public final void j(uy.h_2 call, uy.t0_2 response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        if (response.a.e()) {
            AudioBookDataResponse data = (AudioBookDataResponse) response.b;
            List<Chapter> chapterList;
            if (data != null) {
                chapterList = data.getChapters();
            } else {
                chapterList = null;
            }
            List chapters;
            // A null body and a null chapter list both give an empty list, so callback always
            // receives a list and never null.
            if (chapterList != null) {
                ArrayList mapped = new ArrayList();
                chapters = mapped;

                for (Chapter chapter : chapterList) {
                    Long id;
                    long _idc;
                    // Null entries are kept, not dropped: each one becomes a ChapterDetail with id
                    // 0, order 0, null title and URL, duration 0.0, an empty extension and
                    // unlocked.
                    if (chapter != null && (id = chapter.getId()) != null) {
                        _idc = id;
                    } else {
                        _idc = 0L;
                    }

                    Integer order;
                    int _order;
                    if (chapter != null && (order = chapter.getOrder()) != null) {
                        _order = order;
                    } else {
                        _order = 0;
                    }

                    String _title = chapter != null ? chapter.getTitle() : null;

                    Double duration;
                    double _duration;
                    if (chapter != null && (duration = chapter.getDuration()) != null) {
                        _duration = duration;
                    } else {
                        _duration = 0.0;
                    }

                    String _filePath = chapter != null ? chapter.getFileUrl() : null;

                    String _extension;
                    if (chapter == null || (_extension = chapter.getExtension()) == null) {
                        _extension = "";
                    }

                    // Comparing with Boolean.TRUE makes a null lock flag count as unlocked.
                    boolean _locked =
                            Intrinsics.areEqual(chapter != null ? chapter.isLocked() : null, Boolean.TRUE);

                    // The -1 and null arguments are the same for every chapter; only the mapped
                    // fields vary.
                    mapped.add(
                            new ChapterDetail(
                                    _idc,
                                    _order,
                                    _title,
                                    _duration,
                                    _filePath,
                                    _extension,
                                    -1,
                                    null,
                                    _locked));
                }

            } else {
                chapters = EmptyList.INSTANCE;
            }

            // callback runs on the calling thread before the save is launched, and the save is not
            // awaited.
            this.callback.invoke(this.batch, chapters);

            AudioBookProgress progress;
            if (data != null) {
                progress = data.getProgress();
            } else {
                progress = null;
            }

            AudioBookDataModel _book = this.book;

            // This check on book comes after callback has run, so a null book throws only after
            // the chapters have been delivered.
            Intrinsics.checkNotNullParameter(_book, "book");

            boolean batch = this.batch;
            List savedChapters = chapters;
            AudioBookProgress savedProgress = progress;
            BuildersKt.launch(
                    MainApplication.ioScope,
                    EmptyCoroutineContext.INSTANCE,
                    CoroutineStart.DEFAULT,
                    (scope, continuation) -> AudioBookProgressSaverKt.saveAudioBookProgress(_book, batch, savedChapters, savedProgress, (Continuation) continuation)
            );
        } else {
            // A response for which response.a.e() is false takes the same path as a thrown error,
            // so errorCallback handles both.
            this.o(call, new ExceptionWithResponse(response));
        }
    }

    @Override
    public final void o(uy.h_2 call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        // Only an ExceptionWithResponse whose response has a.d equal to 480 sets locked; any other
        // throwable, such as an IOException, gives errorCallback(bookId, false).
        boolean locked =
                t instanceof ExceptionWithResponse
                        && ((ExceptionWithResponse) t).getResponse().a.d == 480;

        this.errorCallback.invoke(this.book.bookId, locked);
    }
}
