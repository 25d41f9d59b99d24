/*
 * Shows a details page for one of two page kinds, a grouped activity or a content page, loaded by
 * id from the network. onCreate copies the id, type and kind from the fragment arguments into the
 * view model. setupViews then switches loading on, picks the API call by the kind's ordinal and
 * enqueues it with a ResultHandlerLambda bound to the view model. Loading and loaded events travel
 * through the view model's state flow. Requests are tagged with the view model's class name, and
 * onDestroyView drops pending retries under that tag.
 */
package app.genericpage;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Window;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwnerKt;

import com.bellador.app.MainApplication;
import com.bellador.app.R;
import com.bellador.app.model.api.response.content_page.ContentPageDetails;
import com.bellador.app.model.api.response.grouped_events.GroupedEventDetails;

import java.util.ArrayList;

import app.basefragment.BaseFragment;
import app.databinding2.HeaderBinding;
import app.network.ApiFactory;
import app.network.ApiService;
import app.persistence.ReaderUtils;
import app.retry.RetryRequests;
import app.ui.util.BackActionListener;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;

public final class GenericDetailsFragment extends BaseFragment implements BackActionListener {
    public static final int DEFAULT_KIND;
    public HeaderBinding binding;
    /**
     * Created on the first getViewModel call and then reused, so onCreate and setupViews work on
     * the same view model instance.
     */
    public final Lazy viewModel = LazyKt.lazy(new ShareOrCreateLambda(this, 1));

    static {
        DEFAULT_KIND = 0;
    }

    public final int getPagerIndex() {
        return 0;
    }

    public final boolean shouldShowBottomBar() {
        return false;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_grouped_event_details;
    }

    @Override
    public final String getScreenName() {
        return null;
    }

    @Override
    public final void setupViews() {
        this.binding = (HeaderBinding) this.requireBinding();
        binding.headerView.setOnHeaderBack(this);
        // The scope belongs to the view's lifecycle owner, not the fragment, and is cancelled when
        // the view is destroyed.
        xw.f_2.h(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), null, 0, new FlowCollectorCoroutine(this, null), 3);
        GenericDetailsViewModel detailsViewModel = this.getViewModel();
        // Loading is switched on before the request; GenericDetailsViewModel.onDetailsLoaded
        // switches it off once details are stored.
        detailsViewModel.mutableState.setValue(new LoadingState(true));
        // Ordinal 0 is GenericPageKind.activity and 1 is content, so the outer else handles
        // activity pages and the inner branch content pages; getPageKind throws if onCreate never
        // stored a kind.
        int i = detailsViewModel.getPageKind().ordinal();
        if (i != 0) {
            if (i == 1) {
                Context appContext = MainApplication.appContext;
                Intrinsics.checkNotNull(appContext);
                ApiService api = ApiFactory.getDefaultApi(appContext);
                String genericId = detailsViewModel.genericId;
                // onCreate stores an empty string for a missing id argument, so this only throws
                // if the id was never assigned at all.
                if (genericId == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("genericId");
                    throw null;
                }
                Call<ContentPageDetails> call = api.getContentPage(genericId);
                Intrinsics.checkNotNullExpressionValue(call, "getApi(MainApplication.g…entPageDetails(genericId)");
                // Tagged with the view model's class name, the same tag onDestroyView passes to
                // removeRetryRequests; the content call gets ResultHandlerLambda variant 1 and the
                // activity call variant 0.
                ReaderUtils.enqueueLogRequest(call, 0x7, GenericDetailsViewModel.class.getName(), new ResultHandlerLambda(detailsViewModel, 1));
            }
        } else {
            Context appContext = MainApplication.appContext;
            Intrinsics.checkNotNull(appContext);
            ApiService api = ApiFactory.getDefaultApi(appContext);
            String genericId = detailsViewModel.genericId;
            if (genericId == null) {
                Intrinsics.throwUninitializedPropertyAccessException("genericId");
                throw null;
            }
            Call<GroupedEventDetails> call = api.getGroupedActivity(genericId);
            Intrinsics.checkNotNullExpressionValue(call, "getApi(MainApplication.g…ctivityDetails(genericId)");
            ReaderUtils.enqueueLogRequest(call, 0x7, GenericDetailsViewModel.class.getName(), new ResultHandlerLambda(detailsViewModel, 0));
        }
    }

    public final GenericDetailsViewModel getViewModel() {
        return (GenericDetailsViewModel) this.viewModel.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GenericDetailsViewModel idViewModel = this.getViewModel();
        // Missing id and type arguments become empty strings, but the kind argument is required:
        // checkNotNull throws when it is absent.
        String id = this.requireArguments().getString("idArg");
        idViewModel.genericId = id == null ? "" : id;
        GenericDetailsViewModel typeViewModel = this.getViewModel();
        String type = this.requireArguments().getString("typeArg");
        typeViewModel.activityType = type != null ? type : "";
        GenericDetailsViewModel kindViewModel = this.getViewModel();
        Parcelable parcelable = this.requireArguments().getParcelable("genericPageKindArg");
        Intrinsics.checkNotNull(parcelable);
        kindViewModel.genericPageKind = (GenericPageKind) parcelable;
    }

    @Override
    public final void onDestroyView() {
        this.getViewModel();
        ArrayList pendingRequests = RetryRequests.retryRequests;
        // Drops retries registered under the view model's class name, the tag both requests in
        // setupViews use, before the view goes away.
        RetryRequests.removeRetryRequests(GenericDetailsViewModel.class.getName(), null, 1);
        super.onDestroyView();
    }

    @Override
    public final void onPause() {
        super.onPause();
        Window window = this.requireActivity().getWindow();
        Context requireContext = this.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        // onResume sets the status bar to the page background colour, and this puts back
        // colorPrimaryDark whenever the page is paused.
        window.setStatusBarColor(ContextCompat.getColor(requireContext, R.color.colorPrimaryDark));
    }

    @Override
    public final void onResume() {
        super.onResume();
        Window window = this.requireActivity().getWindow();
        Context requireContext = this.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        window.setStatusBarColor(ContextCompat.getColor(requireContext, R.color.main_bg_color));
    }
}
