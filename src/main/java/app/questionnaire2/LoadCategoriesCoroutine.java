/*
 * Coroutine body that asks the server for the most downloaded categories on behalf of
 * CategorySelectionViewModel. It signals loading on the view model's event flow and enqueues the
 * request with a DispatchLambda callback bound to the view model. If building or enqueueing the
 * call throws, it emits OnBack and loading off, then logs the exception. The body never suspends,
 * so each run completes in a single invokeSuspend call.
 */
package app.questionnaire2;

import android.content.Context;

import com.bellador.app.MainApplication;
import com.bellador.app.R;

import java.util.ArrayList;

import app.callbacks.DispatchLambda;
import app.model.HighestDownloadedCategoryItem;
import app.network.ApiFactory;
import app.persistence.ReaderUtils;
import app.util2.AppHelpers;
import app.util5.AppUtils;

import event.OnBack;
import event.OnToggleLoading;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Unit;

import stdlib.Intrinsics;

import retrofit2.Call;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class LoadCategoriesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the CoroutineScope that create receives. Its class name becomes the request's log tag.
     */
    public Object scope;
    public final CategorySelectionViewModel viewModel;

    public LoadCategoriesCoroutine(CategorySelectionViewModel categorySelectionViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = categorySelectionViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start builds a fresh instance that carries the same view model, so one instance is
        // never run twice.
        LoadCategoriesCoroutine loadCategoriesCoroutine = new LoadCategoriesCoroutine(this.viewModel, continuation);
        loadCategoriesCoroutine.scope = obj;
        return loadCategoriesCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        // Runs the body immediately on the new instance and returns Unit without waiting for the
        // network answer, which arrives through the enqueued callback.
        LoadCategoriesCoroutine loadCategoriesCoroutine = (LoadCategoriesCoroutine) create((CoroutineScope) obj, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        loadCategoriesCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppHelpers.throwIfFailed(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        final CategorySelectionViewModel categorySelectionViewModel = this.viewModel;
        // Loading is switched on before the request is built, and this method switches it off only
        // on the failure path.
        categorySelectionViewModel.events.setValue(new OnToggleLoading(true));
        try {
            Context context = MainApplication.appContext;
            Intrinsics.checkNotNull(context);
            Call<ArrayList<HighestDownloadedCategoryItem>> highestDownloadedCategories = ApiFactory.getDefaultApi(context).getHighestDownloadedCategories();
            Intrinsics.checkNotNullExpressionValue(highestDownloadedCategories, "getApi(MainApplication.g…ghestDownloadedCategories");
            // The request is enqueued asynchronously, so this statement returns before any
            // response. The numeric argument 10 and DispatchLambda kind 9 are passed as they are.
            ReaderUtils.enqueueLogRequest(highestDownloadedCategories, 10, coroutineScope.getClass().getName(), new DispatchLambda(categorySelectionViewModel, 9));
        } catch (Exception exception) {
            MutableStateFlow stateFlow = categorySelectionViewModel.events;
            Context errorContext = MainApplication.appContext;
            Intrinsics.checkNotNull(errorContext);
            // The error text is looked up but only the reset event is emitted
            errorContext.getString(R.string.network_error_with_social_login, new Object[0]);
            // OnBack is set just before loading off, so a collector that lags may see only the
            // loading change.
            stateFlow.setValue(new OnBack());
            categorySelectionViewModel.events.setValue(new OnToggleLoading(false));
            // Logging comes after both events, so the UI is reset even if logging itself fails.
            AppUtils.logException(exception);
        }
        return Unit.INSTANCE;
    }
}
