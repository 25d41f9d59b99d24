/*
 * Shows a contest leaderboard screen. onCreate reads the contest from the fragment arguments into
 * the view model, and setupViews then either hides the ranking views and shows a fixed message for
 * a pending contest, or publishes a loading event and requests the leaderboard. The view model is
 * created lazily, so onCreate and setupViews work on the same instance, and its contest must be
 * set in onCreate before setupViews reads it. The binding is held only between setupViews and
 * onDestroyView.
 */
package app.leaderboard;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import com.bellador.app.MainApplication;
import com.bellador.app.R;
import com.bellador.app.model.api.response.contest.ContestDetails;
import com.bellador.app.model.api.response.contest.ContestStatus;

import app.basefragment.BaseFragment;
import app.callback.DispatchingCallback;
import app.common.BooleanStrings;
import app.contest.ContestAboutFragment;
import app.contest.ViewModelInitializer;
import app.databinding2.ListHeaderBinding;
import app.network.ApiService;
import app.network.ApiFactory;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class LeaderBoardFragment extends BaseFragment {
    public static final BooleanStrings companion;

    public ListHeaderBinding viewBinding;
    public final Lazy viewModel;

    public LeaderBoardFragment() {
        // The view model is built by this lazy initializer on the first getViewModel call, which
        // here is in onCreate.
        viewModel = LazyKt.lazy(new ViewModelInitializer(this, 3));
    }

    static {
        companion = new BooleanStrings(27, 0);
    }

    @Override
    public String getScreenName() {
        return null;
    }

    public int getHeaderLayout() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_leader_board;
    }

    @Override
    public boolean shouldShowMenu() {
        return false;
    }

    @Override
    public void setupViews() {
        // requireBinding gives the binding for fragment_leader_board; it is cast to
        // ListHeaderBinding and kept in a field so the later steps and onDestroyView can use it.
        ListHeaderBinding fragmentBinding = (ListHeaderBinding) requireBinding();
        viewBinding = fragmentBinding;
        // The lambda handed over here builds a LifecycleCollector for this fragment and runs its
        // collect with the given continuation; the scope passed in is the view lifecycle owner's,
        // not the fragment's.
        xw.f_2.h(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), null, 0, (scope, continuation) -> new LifecycleCollector(this).collect((kotlin.coroutines.Continuation) continuation), 3);
        
        ContestDetails contestDetails = getViewModel().contest;
        // contest acts as a late-set field: if onCreate has not stored it, the Kotlin
        // uninitialized-property exception is thrown, and the throw null after it is never
        // reached.
        if (contestDetails == null) {
            Intrinsics.throwUninitializedPropertyAccessException("contest");
            throw null;
        }
        ContestStatus status = contestDetails.getContestStatus();
        
        // A pending contest has no ranking yet, so the title shows a fixed message, the nested
        // view, both images and the second text are hidden, and no request is sent.
        if (status == ContestStatus.pending) {
            ListHeaderBinding binding = viewBinding;
            // Each step re-reads viewBinding and checks it; a null binding throws
            // NullPointerException.
            Intrinsics.checkNotNull(binding);
            binding.titleText.setText("التحدي لم يبدأ بعد");
            ListHeaderBinding binding1 = viewBinding;
            Intrinsics.checkNotNull(binding1);
            binding1.titleText.setVisibility(View.VISIBLE);
            ListHeaderBinding binding2 = viewBinding;
            Intrinsics.checkNotNull(binding2);
            binding2.nestedBinding.getRoot().setVisibility(View.GONE);
            ListHeaderBinding binding3 = viewBinding;
            Intrinsics.checkNotNull(binding3);
            binding3.imageView2.setVisibility(View.GONE);
            ListHeaderBinding binding4 = viewBinding;
            Intrinsics.checkNotNull(binding4);
            binding4.imageView.setVisibility(View.GONE);
            ListHeaderBinding binding5 = viewBinding;
            Intrinsics.checkNotNull(binding5);
            binding5.textView2.setVisibility(View.GONE);
            return;
        }
        
        LeaderBoardViewModel viewModel = getViewModel();
        // The loading event is published before the request is queued, so the screen's collector
        // can show progress while the call runs.
        OnToggleLoading event = new OnToggleLoading(true);
        
        viewModel.mutableState.setValue(event);
        Context context = MainApplication.appContext;
        // The application-wide context must already be set; a null context throws here, before any
        // request.
        Intrinsics.checkNotNull(context);
        ApiService defaultApi = ApiFactory.getDefaultApi(context);
        ContestDetails contestDetails2 = viewModel.contest;
        if (contestDetails2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("contest");
            throw null;
        }
        // Asks for the contest's id with pageSize rows (3); the response arrives later on a
        // DispatchingCallback bound to the view model.
        defaultApi.getContestLeaderboard(contestDetails2.getId(), viewModel.pageSize).enqueue(new DispatchingCallback(viewModel, 13));
    }

    public final LeaderBoardViewModel getViewModel() {
        // The first call creates the view model through the lazy initializer; later calls return
        // the same object.
        return (LeaderBoardViewModel) viewModel.getValue();
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        LeaderBoardViewModel viewModel = getViewModel();
        Bundle argumentsBundle = requireArguments();
        ContestAboutFragment.Companion.argumentKey();
        Parcelable parcelable = argumentsBundle.getParcelable("contestArg");
        // A missing contestArg parcelable throws here, so the fragment must be created with that
        // argument.
        Intrinsics.checkNotNull(parcelable);
        viewModel.getClass();
        ContestDetails details = (ContestDetails) parcelable;
        viewModel.contest = details;
    }

    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding frees the view; setupViews must run again before the binding is
        // used.
        viewBinding = null;
    }
}
