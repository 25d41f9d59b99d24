/*
 * Retrofit callback for a request about one book. On an HTTP-successful response it launches a
 * preparation coroutine for bookId on the view model's scope with the IO dispatcher, then reports
 * TRUE. Any other response, and any transport failure, is logged and reports FALSE, so the caller
 * always gets exactly one Boolean.
 */
package app.audiobook.library;

import androidx.lifecycle.ViewModelKt;

import app.logging.EventLogger;

import com.bellador.app.model.api.base.ExceptionWithResponse;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;


import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class BookUpdateCallback implements Callback {
    public final AudioBookLibraryViewModel sortState;
    public final long bookId;
    /**
     * Invoked once per finished call, with TRUE or FALSE.
     */
    public final Function1 callback;

    public BookUpdateCallback(
            AudioBookLibraryViewModel audioBookLibraryViewModel,
            long bookId,
            Function1 resultCallback) {
        this.sortState = audioBookLibraryViewModel;
        this.bookId = bookId;
        this.callback = resultCallback;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        // When response.raw().isSuccessful() holds, the book is prepared and TRUE is reported. Otherwise the
        // response is wrapped in ExceptionWithResponse and routed through onFailure, so FALSE is
        // reported.
        if (response.raw().isSuccessful()) {
            AudioBookLibraryViewModel audioBookLibraryViewModel =
                    this.sortState;
            audioBookLibraryViewModel.getClass();
            // TRUE is reported right after this launch, before the preparation has run, so the
            // callback must not assume the book is already prepared.
            BuildersKt.launch(
                    ViewModelKt.getViewModelScope(audioBookLibraryViewModel),
                    kotlinx.coroutines.Dispatchers.getIO(),
                    CoroutineStart.DEFAULT,
                    new PrepareAudioBookContinuation(this.bookId, null));
            this.callback.invoke(Boolean.TRUE);
            return;
        }
        onFailure(call, new ExceptionWithResponse(response));
    }

    @Override
    public final void onFailure(Call call, Throwable throwable) {
        // The failure is logged before the callback runs, so it is recorded even if the callback
        // throws.
        EventLogger.logFailure(call, "call", throwable, "t", throwable);
        this.callback.invoke(Boolean.FALSE);
    }
}
