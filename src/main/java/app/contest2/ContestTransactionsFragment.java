/*
 * Shows the transactions of one contest, either as its own screen or as a tab. onCreate copies the
 * contest from the arguments into the shared ContestTransactionsViewModel and reads the tab flag.
 * setupViews then starts collecting view-model events for the view's lifetime, flags loading, and
 * requests the contest's transactions with a callback tied to the view model. The request needs
 * the contest stored first, so setupViews must run after onCreate.
 */
package app.contest2;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;

import android.view.View;
import androidx.lifecycle.LifecycleOwnerKt;

import com.bellador.app.MainApplication;
import com.bellador.app.R;
import com.bellador.app.model.api.response.contest.ContestDetails;

import app.basefragment.BaseFragment;
import app.callback.DispatchingCallback;
import app.contest.ContestAboutFragment;
import app.contest.LazyInitializer;
import app.databinding2.TransactionsBinding;
import app.network.ApiFactory;
import app.network.ApiService;
import app.ui.util.BackActionListener;

import org.greenrobot.eventbus.EventBus;

import app.common.BooleanStrings;


import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;


import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class ContestTransactionsFragment extends BaseFragment implements BackActionListener {

    public static final BooleanStrings Companion = new BooleanStrings(28, 0);

    public boolean isTab;

    public TransactionsBinding binding;

    /**
     * Created on the first getValue and reused after that, so onCreate and setupViews work on the
     * same view-model instance.
     */
    public final Lazy viewModel;

    public ContestTransactionsFragment() {
        this.viewModel = LazyKt.lazy(new LazyInitializer(this, 5));
    }

    @Override
    public final int getMenuRes() {
        return 0;
    }

    public final boolean hasToolbar() {
        return false;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_contest_tranactions;
    }

    @Override
    public final String getScreenName() {
        return null;
    }

    @Override
    public final void setupViews() {
        this.binding = (TransactionsBinding) requireBinding();
        // The coroutine runs in the view lifecycle scope, so collection is cancelled when the view
        // is destroyed and starts again with the next view.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ViewModelLifecycleCollectorKt.collectTransactionsLifecycle(this, (kotlin.coroutines.Continuation) continuation));
        ContestTransactionsViewModel contestTransactionsViewModel = (ContestTransactionsViewModel) this.viewModel.getValue();
        // Loading is flagged before the request is queued, so the loading state is already set
        // while the call is in flight.
        contestTransactionsViewModel.state.setValue(new OnToggleLoading(true));
        Context context = MainApplication.appContext;
        Intrinsics.checkNotNull(context);
        ApiService apiService = ApiFactory.getService(context);
        ContestDetails contestDetails = contestTransactionsViewModel.contest;
        // Throws if onCreate did not store a contest, instead of sending a request without an id.
        if (contestDetails == null) {
            Intrinsics.throwUninitializedPropertyAccessException("contest");
            throw null;
        }
        apiService.getContestTransactions(contestDetails.getId()).enqueue(new DispatchingCallback(contestTransactionsViewModel, 14));
        TransactionsBinding transactionsBinding = this.binding;
        Intrinsics.checkNotNull(transactionsBinding);
        transactionsBinding.header.setOnHeaderBack(this);
        // In a tab the header is hidden; its back listener is still set above.
        if (this.isTab) {
            TransactionsBinding transactionsBinding2 = this.binding;
            Intrinsics.checkNotNull(transactionsBinding2);
            transactionsBinding2.header.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ContestTransactionsViewModel contestTransactionsViewModel = (ContestTransactionsViewModel) this.viewModel.getValue();
        Bundle requireArguments = requireArguments();
        ContestAboutFragment.Companion.getArgKey();
        // A missing contest argument fails here through checkNotNull, so every caller must pass
        // one.
        Parcelable parcelable = requireArguments.getParcelable("contestArg");
        Intrinsics.checkNotNull(parcelable);
        ContestDetails contestDetails = (ContestDetails) parcelable;
        contestTransactionsViewModel.getClass();
        contestTransactionsViewModel.contest = contestDetails;
        // Defaults to false, so without the flag the header stays visible.
        this.isTab = requireArguments().getBoolean("isTabArg", false);
    }

    @Override
    public final void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
        // Cleared after super so the fragment no longer holds the old view's binding; setupViews
        // reads it again for the next view.
        this.binding = null;
    }
}
