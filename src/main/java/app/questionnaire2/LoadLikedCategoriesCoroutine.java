/*
 * Coroutine body that sends the member's chosen category ids to the server as liked categories.
 * CategorySelectionViewModel.createEditUserData builds it with the merged main and sub category
 * ids and a flag that is true when nothing was liked before. The body signals loading on the view
 * model's flow and enqueues the call with a DeviceUnlinkHandler that receives the view model and
 * the flag. On an exception it emits OnBack and loading off, then logs. It never suspends, so one
 * invokeSuspend call does all the work.
 */
package app.questionnaire2;

import android.content.Context;

import com.bellador.app.MainApplication;
import com.bellador.app.R;
import com.bellador.app.model.api.response.donation_campaign.DonationCampaignResponse;

import java.util.List;

import app.account.devices.DeviceUnlinkHandler;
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

public final class LoadLikedCategoriesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final CategorySelectionViewModel viewModel;
    /**
     * The ids to send: the selected main category ids followed by the subcategory ids, in that
     * order, as merged by createEditUserData.
     */
    public final List allIds;
    /**
     * Carries createEditUserData's "no liked categories yet" flag through to the response handler.
     */
    public final boolean fromActivity;

    public LoadLikedCategoriesCoroutine(CategorySelectionViewModel categorySelectionViewModel, List list, boolean fromActivity, Continuation continuation) {
        super(2, continuation);
        this.viewModel = categorySelectionViewModel;
        this.allIds = list;
        this.fromActivity = fromActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The copy keeps the ids, the flag and the view model, so every start sends the same
        // request.
        LoadLikedCategoriesCoroutine loadLikedCategoriesCoroutine = new LoadLikedCategoriesCoroutine(this.viewModel, this.allIds, this.fromActivity, continuation);
        loadLikedCategoriesCoroutine.scope = obj;
        return loadLikedCategoriesCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        // Executes the body right away and returns Unit before the server answers, since the
        // answer is handled by the enqueued callback.
        LoadLikedCategoriesCoroutine loadLikedCategoriesCoroutine = (LoadLikedCategoriesCoroutine) create((CoroutineScope) obj, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        loadLikedCategoriesCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppHelpers.throwIfFailed(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        final CategorySelectionViewModel categorySelectionViewModel = this.viewModel;
        // Loading stays on after a successful enqueue. Only the catch block below turns it off
        // here.
        categorySelectionViewModel.events.setValue(new OnToggleLoading(true));
        try {
            Context context = MainApplication.appContext;
            Intrinsics.checkNotNull(context);
            // The id list goes to the API as it is. An empty list is not checked here.
            Call<DonationCampaignResponse> likedCategories = ApiFactory.getDefaultApi(context).getLikedCategories(this.allIds);
            Intrinsics.checkNotNullExpressionValue(likedCategories, "getApi(MainApplication.g…erLikedCategories(allIds)");
            String name = coroutineScope.getClass().getName();
            final boolean fromActivity = this.fromActivity;
            // The flag is read into a local before the handler is built, so the handler gets the
            // value fixed when this coroutine was created.
            ReaderUtils.enqueueLogRequest(likedCategories, 10, name, new DeviceUnlinkHandler(categorySelectionViewModel, fromActivity, 2));
        } catch (Exception exception) {
            MutableStateFlow stateFlow = categorySelectionViewModel.events;
            Context errorContext = MainApplication.appContext;
            Intrinsics.checkNotNull(errorContext);
            // The error text is looked up but only the reset event is emitted
            errorContext.getString(R.string.network_error_with_social_login, new Object[0]);
            // OnBack and then loading off are set in quick succession, and a lagging collector may
            // see only the last value.
            stateFlow.setValue(new OnBack());
            categorySelectionViewModel.events.setValue(new OnToggleLoading(false));
            // The exception is logged only after the UI has been reset.
            AppUtils.logException(exception);
        }
        return Unit.INSTANCE;
    }
}
