/*
 * Validates the typed yearly book goal and sends it to the default API, reporting progress through
 * events, which starts at OnReset; eventsShared is the same flow object. For bad input saveGoal
 * emits a toast; otherwise it emits ToggleLoading(true) and sends the request, whose
 * ReadingGoalEditCallback receives the parsed count. year and previousTarget are filled in by
 * ReadingGoalForYearFragment.
 */
package app.category.state;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.bellador.app.MainApplication;
import com.bellador.app.model.api.response.reading_goal.EditReadingGoalRequest;

import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.internal.Intrinsics;
import app.network.ApiFactory;
import text.StringNumbersKt;

public final class EditReadingGoalViewModel extends ViewModel {
    public int previousTarget;
    public int year;
    public final MutableStateFlow events;
    public final MutableStateFlow eventsShared;

    public EditReadingGoalViewModel() {
        MutableStateFlow createStateFlow = StateFlowKt.MutableStateFlow(OnReset.INSTANCE);
        this.events = createStateFlow;
        this.eventsShared = createStateFlow;
    }

    public final void saveGoal(String str) {
        Intrinsics.checkNotNullParameter(str, "numberOfBooksString");
        MutableStateFlow stateFlow = this.events;
        // An empty string gets its own message before any parsing: "" yields the first toast,
        // while "0", "-3" and "abc" reach the next check and share the second.
        if (str.length() == 0) {
            OnShowToast onShowToast = new OnShowToast();
            onShowToast.message = "الرجاء إدخال رقم!";
            stateFlow.setValue(onShowToast);
            return;
        }
        Integer intOrNull = StringNumbersKt.toIntOrNull(str);
        // Zero, negative numbers and input that cannot be parsed share one toast.
        if ((intOrNull != null && intOrNull.intValue() <= 0) || StringNumbersKt.toIntOrNull(str) == null) {
            OnShowToast onShowToast2 = new OnShowToast();
            onShowToast2.message = "الرجاء إدخال رقم أكبر من صفر!";
            stateFlow.setValue(onShowToast2);
            return;
        }
        // Reached only after the string has already parsed as a positive int above.
        int parseInt = Integer.parseInt(str);
        stateFlow.setValue(new ToggleLoading(true));
        Context context = MainApplication.appContext;
        Intrinsics.checkNotNull(context);
        // The callback keeps the count, e.g. 12, so the result event reports the number the user
        // entered.
        ApiFactory.getDefaultApi(context).editReadingGoal(new EditReadingGoalRequest(parseInt)).enqueue(new ReadingGoalEditCallback(this, parseInt));
    }
}
