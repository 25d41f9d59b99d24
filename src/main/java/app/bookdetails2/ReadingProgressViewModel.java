/*
 * Holds one book's reading-progress values and sends a new last page to the server, reporting each
 * outcome through a state flow. events and mutableEvents are the same flow object, which starts at
 * LoadState.Loading. updateProgress checks the page against lastPage and pageCount before any
 * request, so bookId, pageCount and lastPage should be set first.
 */
package app.bookdetails2;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.bellador.app.MainApplication;
import com.bellador.app.R;
import com.bellador.app.model.api.request.library.UpdateVirtualBookReadingProgressRequest;

import app.network.ApiFactory;
import app.network.ApiService;
import app.report.ApiCallbackHandler;
import app.text2.ErrorState;
import app.text2.LoadState;
import app.text2.SuccessState;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import binding.BindingUtils;

public final class ReadingProgressViewModel extends ViewModel {
    public Long bookId;
    public Integer pageCount;
    public Integer lastPage;
    public final MutableStateFlow mutableEvents;
    public final MutableStateFlow events;
    public Boolean hasPendingSave;
    public Integer pageStart;
    public Integer pageEnd;
    public Long userBookId;

    public ReadingProgressViewModel() {
        MutableStateFlow mutableStateFlow = StateFlowKt.MutableStateFlow(LoadState.Loading);
        this.mutableEvents = mutableStateFlow;
        this.events = mutableStateFlow;
    }

        public final void updateProgress(Integer page, boolean hasCursor) {
        MutableStateFlow stateFlow = this.mutableEvents;
        Integer count = this.pageCount;
        // A null page or one equal to lastPage sends nothing; without a cursor it still reports
        // success, and with one it does nothing at all.
        if (page == null || Intrinsics.areEqual(page, this.lastPage)) {
            if (!hasCursor) {
                stateFlow.setValue(new SuccessState(Boolean.TRUE));
                // Resetting to Loading right after each result lets an equal result be emitted
                // again later, since a state flow skips a value equal to its current one.
                stateFlow.setValue(LoadState.Loading);
                return;
            }
            return;
        }
        // An unknown page count counts as 0, so every positive page is then rejected; with
        // pageCount 300, page 301 gives the error and page 300 goes on.
        int safePageCount = count != null ? count.intValue() : 0;
        if (page.intValue() > safePageCount) {
            String message = BindingUtils.getString(MainApplication.appContext, new Object[0], 0,
                    R.string.page_progress_bigger_than_page_count,
                    "MainApplication.getAppCo\u2026etString(stringId, *args)");
            stateFlow.setValue(new ErrorState(message, 2));
            stateFlow.setValue(LoadState.Loading);
            return;
        }
        // Idle marks the request as sent; the reply goes to ApiCallbackHandler along with this
        // model and the page.
        stateFlow.setValue(LoadState.Idle);
        Context aCtx = MainApplication.appContext;
        Intrinsics.checkNotNull(aCtx);
        ApiService api = ApiFactory.getDefaultApi(aCtx);
        Long bId = this.bookId;
        // The request carries bookId as it stands, which may still be null, with the page and
        // FALSE.
        UpdateVirtualBookReadingProgressRequest req = new UpdateVirtualBookReadingProgressRequest(bId, page, Boolean.FALSE);
        api.updateReadingProgress(req).enqueue(new ApiCallbackHandler(5, this, page));
    }
}
