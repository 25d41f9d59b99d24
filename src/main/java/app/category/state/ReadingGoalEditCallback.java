/*
 * Completes the goal edit started by EditReadingGoalViewModel.saveGoal. A response is first
 * handed, with an ExceptionWithResponse, to ApiErrorHandler.handle. Only when that returns true
 * does the callback clear loading, read the percentage from the body and emit
 * OnReadingGoalChanged. It then posts readingGoalChanged on the default EventBus for any
 * subscribers. A transport failure clears loading and emits OnErrorOccurred.
 */
package app.category.state;

import com.bellador.app.model.api.base.ExceptionWithResponse;
import com.bellador.app.model.api.response.reading_goal.EditReadingGoalResponse;
import com.bellador.app.model.common.events.BelladorGlobalEvents;
import com.bellador.app.model.common.events.BelladorMessageEvent;

import app.util6.ApiErrorHandler;
import org.greenrobot.eventbus.EventBus;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ReadingGoalEditCallback implements Callback {
    public final EditReadingGoalViewModel viewModel;
    /**
     * The count that was sent, kept so the result event reports it without reading it back from
     * the response.
     */
    public final int numberOfBooks;

    public ReadingGoalEditCallback(EditReadingGoalViewModel editReadingGoalViewModel, int i) {
        this.viewModel = editReadingGoalViewModel;
        this.numberOfBooks = i;
    }

    @Override
    public final void onResponse(Call apiCall, Response apiResponse2) {
        Intrinsics.checkNotNullParameter(apiCall, "call");
        Intrinsics.checkNotNullParameter(apiResponse2, "response");
        ExceptionWithResponse exceptionWithResponse = new ExceptionWithResponse(apiResponse2);
        if (ApiErrorHandler.handle(exceptionWithResponse, apiResponse2, this, apiCall)) {
            EditReadingGoalViewModel editReadingGoalViewModel = this.viewModel;
            MutableStateFlow stateFlow = editReadingGoalViewModel.events;
            // Loading is switched off before the result is set; the flow keeps only its latest
            // value, so it ends on OnReadingGoalChanged.
            stateFlow.setValue(new ToggleLoading(false));
            Object body = apiResponse2.body();
            Intrinsics.checkNotNull(body);
            int percentage = ((EditReadingGoalResponse) body).getPercentage();
            OnReadingGoalChanged event = new OnReadingGoalChanged();
            event.percentage = percentage;
            // For example, a body percentage of 40 for 12 books sends percentage 40 and
            // numberOfBooks 12.
            event.numberOfBooks = this.numberOfBooks;
            stateFlow.setValue(event);
            EventBus.getDefault().post(new BelladorMessageEvent(BelladorGlobalEvents.readingGoalChanged));
        }
    }

    @Override
    public final void onFailure(Call apiCall, Throwable th) {
        Intrinsics.checkNotNullParameter(apiCall, "call");
        Intrinsics.checkNotNullParameter(th, "t");
        EditReadingGoalViewModel editReadingGoalViewModel = this.viewModel;
        editReadingGoalViewModel.events.setValue(new ToggleLoading(false));
        editReadingGoalViewModel.events.setValue(OnErrorOccurred.INSTANCE);
    }
}
