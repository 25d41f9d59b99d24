/*
 * Shows a draggable card of the account's registered devices, backed by a lazily created
 * DevicesViewModel. onCreate reads an optional title resource id. setupViews binds the fragment to
 * the layout, fades in the divider and attaches drag handling. It then starts a collector in the
 * view lifecycle scope and sets the view model's flow to RefreshDevices. Last, it enqueues the
 * registered-devices request with a DispatchLambda over that view model. Back presses and teardown
 * behave as in AccountLimitPerDeviceFragment: slide out, then clear binding.
 */
package app.account.devices;

import android.content.Context;
import android.os.Bundle;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwnerKt;

import com.bellador.app.MainApplication;
import com.bellador.app.R;
import com.bellador.app.model.api.response.user.RegisteredDevicesPerAccount;

import app.databinding2.ProgressListBinding;
import app.databinding2.DeviceLimitBinding;
import app.basefragment.BaseFragment;
import app.ui.support.LayoutListener;
import app.ui.touch.DragState;
import app.util2.AppHelpers;
import app.audiobook.library.SortOptionSelectionListener;
import app.ui.listeners2.ActionRunner;
import app.network.ApiFactory;
import app.callbacks.DispatchLambda;
import app.persistence.ReaderUtils;
import app.contest.ViewModelInitializer;
import uy.Call;
import kotlin.Lazy;

import tw.Intrinsics;

public final class RegisteredDevicesFragment extends BaseFragment {
	public static final int DEFAULT_VALUE = 0;
	public ProgressListBinding binding;
	public int titleRes;
	/**
	 * Resolved once by the Lazy; setupViews and getViewModel therefore get the same
	 * DevicesViewModel instance.
	 */
	public final Lazy viewModel$delegate;

	public RegisteredDevicesFragment() {
		this.viewModel$delegate = sl.a_2.P(new ViewModelInitializer(this, 6));
	}

	public final int getContainerId() {
		return 0;
	}

	public final boolean onBackPressed() {
		hideWithAnimation();
		return true;
	}

	@Override
	public final int getLayoutId() {
		return R.layout.fragment_device_limit;
	}

	@Override
	public final String getScreenName() {
		return null;
	}

	@Override
	public final void setupViews() {
		// The layout's binding must be both a ProgressListBinding, as stored, and a
		// DeviceLimitBinding, as used to set the viewModel variable.
		DeviceLimitBinding deviceLimitBinding = (DeviceLimitBinding) (this.binding = (ProgressListBinding) requireBinding());
		deviceLimitBinding.viewModel = this;
		// Mark the bound variable as changed before rebinding
		synchronized (deviceLimitBinding) {
			deviceLimitBinding.dirtyFlags |= 1;
		}
		deviceLimitBinding.notifyChange();
		deviceLimitBinding.requestRebind();
		ProgressListBinding progressListBinding = this.binding;
		Intrinsics.checkNotNull(progressListBinding);
		// The divider fades from 0 to 1, while the container is only set to 0 here.
		progressListBinding.divider.setAlpha(0.0f);
		ProgressListBinding progressListBinding2 = this.binding;
		Intrinsics.checkNotNull(progressListBinding2);
		progressListBinding2.container.setAlpha(0.0f);
		ProgressListBinding progressListBinding3 = this.binding;
		Intrinsics.checkNotNull(progressListBinding3);
		progressListBinding3.divider.animate().alpha(1.0f).start();
		ProgressListBinding progressListBinding4 = this.binding;
		Intrinsics.checkNotNull(progressListBinding4);
		progressListBinding4.container.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(this, 11));
		DragState dragState = new DragState();
		// The drag range ends at the decor view height, the same y that hideWithAnimation slides
		// the card to.
		dragState.maxY = AppHelpers.getDecorViewHeight(getActivity());
		dragState.canDragUp = true;
		ProgressListBinding progressListBinding5 = this.binding;
		Intrinsics.checkNotNull(progressListBinding5);
		ConstraintLayout constraintLayout = progressListBinding5.container;
		Intrinsics.checkNotNullExpressionValue(constraintLayout, "bi.creationFragmentDragCard");
		dragState.attach(constraintLayout, new SortOptionSelectionListener(this, 2));
		// The collector runs in the view's lifecycle scope, so it is cancelled together with
		// the view.
		xw.f_2.h(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), null, 0, (s, c) -> new SupportLifecycleCollector(this).invoke((kotlinx.coroutines.CoroutineScope) s, (kotlin.coroutines.Continuation) c), 3);
		DevicesViewModel devicesViewModel = (DevicesViewModel) this.viewModel$delegate.getValue();
		// devices, devicesView and state are one flow, so this replaces the initial LoadDevices
		// for readers of all three.
		devicesViewModel.devices.setValue(DeviceListEvent.RefreshDevices);
		Context context = MainApplication.appContext;
		Intrinsics.checkNotNull(context);
		Call<RegisteredDevicesPerAccount> registeredDevices = uy.h_2.of(ApiFactory.getDefaultApi(context).getRegisteredDevices());
		Intrinsics.checkNotNullExpressionValue(registeredDevices, "getApi(MainApplication.g\u2026xt()).registeredDevices()");
		// The view model is the only state the DispatchLambda captures; the call, the number 10
		// and the view model's class name are the other arguments.
		ReaderUtils.enqueueLogRequest(registeredDevices, 10, DevicesViewModel.class.getName(), new DispatchLambda(devicesViewModel, 3));
	}

	/**
	 * Fades the divider out and slides the container to the decor view height over 300 ms, running
	 * the ActionRunner only after the slide ends. binding must still be set when this is called.
	 */
	public final void hideWithAnimation() {
		ProgressListBinding progressListBinding = this.binding;
		Intrinsics.checkNotNull(progressListBinding);
		progressListBinding.divider.animate().alpha(0.0f).start();
		ProgressListBinding progressListBinding2 = this.binding;
		Intrinsics.checkNotNull(progressListBinding2);
		progressListBinding2.container.animate().y(AppHelpers.getDecorViewHeight(getActivity())).setDuration(300).withEndAction(new ActionRunner(this, 7)).start();
	}

	@Override
	public final void onCreate(Bundle bundle) {
		int i;
		super.onCreate(bundle);
		Bundle arguments = getArguments();
		if (arguments != null) {
			i = arguments.getInt("titleResArg");
		} else {
			i = 0;
		}
		this.titleRes = i;
	}

	@Override
	public final void onDestroyView() {
		super.onDestroyView();
		// After this, hideWithAnimation would fail its null check on binding, so it must not run
		// once the view is gone.
		this.binding = null;
	}

	/** The screen's view model, created on first use. */
	public final DevicesViewModel getViewModel() {
		return (DevicesViewModel) this.viewModel$delegate.getValue();
	}
}
