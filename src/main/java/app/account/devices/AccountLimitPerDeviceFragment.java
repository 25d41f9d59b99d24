/*
 * Shows a draggable card listing the user's devices and fills it from one of two device requests.
 * onCreate reads the isDeviceLimitArg flag and the titleResArg resource id. setupViews must run
 * after onCreate because it reads both. It binds the fragment to the layout, sets the fade and
 * drag behaviour, then picks the title, subtitle and request from the flag. The response goes to
 * DeviceListCallback, which reads binding, isDeviceLimit and titleRes directly to fill the list
 * and heading. onDestroyView clears binding so that a late response leaves the views alone.
 */
package app.account.devices;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bellador.app.MainApplication;
import com.bellador.app.R;
import com.bellador.app.model.api.response.user.UserDevice;

import java.util.ArrayList;

import app.basefragment.BaseFragment;
import app.databinding2.FragAccountLimitPerDeviceBindingImpl;
import app.databinding2.LoaderListBinding;
import app.ui.support.LayoutListener;
import app.ui.touch.DragState;
import app.util2.AppHelpers;
import app.audiobook.library.SortOptionSelectionListener;
import app.ui.listeners2.ActionRunner;
import app.network.ApiFactory;
import app.book.navigation.FontHelper;
import uy.Call;

import tw.Intrinsics;

public final class AccountLimitPerDeviceFragment extends BaseFragment {
	public static final int DEFAULT_VALUE = 0;
	/**
	 * Non-null only from setupViews until onDestroyView; DeviceListCallback checks it for null
	 * before touching any view.
	 */
	public LoaderListBinding binding;
	/**
	 * False when there are no arguments or the key is missing. It chooses title visibility,
	 * subtitle text, which endpoint is called and the callback's fallback heading.
	 */
	public boolean isDeviceLimit;
	/**
	 * String resource id for the list heading; 0 means none, and DeviceListCallback then builds a
	 * count-based heading instead.
	 */
	public int titleRes;

	public final int getContainerId() {
		return 0;
	}

	/**
	 * Back is always consumed; the card closes through the slide-out animation rather than an
	 * immediate pop.
	 */
	public final boolean onBackPressed() {
		hideWithAnimation();
		return true;
	}

	@Override
	public final int getLayoutId() {
		return R.layout.frag_account_limit_per_device;
	}

	@Override
	public final String getScreenName() {
		return null;
	}

	@Override
	public final void setupViews() {
		String str;
		int i;
		// The layout must produce a FragAccountLimitPerDeviceBindingImpl, or this cast fails.
		LoaderListBinding loaderListBinding = (LoaderListBinding) requireBinding();
		this.binding = loaderListBinding;
		FragAccountLimitPerDeviceBindingImpl deviceLimitBinding2 = (FragAccountLimitPerDeviceBindingImpl) loaderListBinding;
		deviceLimitBinding2.viewModel = this;
		// Mark the bound variable as changed before rebinding
		synchronized (deviceLimitBinding2) {
			deviceLimitBinding2.dirtyFlags |= 1;
		}
		deviceLimitBinding2.notifyChange();
		deviceLimitBinding2.requestRebind();
		LoaderListBinding loaderListBinding2 = this.binding;
		Intrinsics.checkNotNull(loaderListBinding2);
		// Fonts are applied from the root of the whole view tree the binding is attached to, not
		// only from this layout's root.
		FontHelper.applyToViewGroup((ViewGroup) loaderListBinding2.getRoot().getRootView());
		LoaderListBinding loaderListBinding3 = this.binding;
		Intrinsics.checkNotNull(loaderListBinding3);
		loaderListBinding3.overlay.setAlpha(0.0f);
		LoaderListBinding loaderListBinding4 = this.binding;
		Intrinsics.checkNotNull(loaderListBinding4);
		// Both views start fully transparent, but only the overlay is faded back to 1 below.
		loaderListBinding4.container.setAlpha(0.0f);
		LoaderListBinding loaderListBinding5 = this.binding;
		Intrinsics.checkNotNull(loaderListBinding5);
		loaderListBinding5.overlay.animate().alpha(1.0f).start();
		LoaderListBinding loaderListBinding6 = this.binding;
		Intrinsics.checkNotNull(loaderListBinding6);
		loaderListBinding6.container.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(this, 10));
		DragState dragState = new DragState();
		// The drag range ends at the decor view height, the same y that hideWithAnimation slides
		// the card to.
		dragState.maxY = AppHelpers.getDecorViewHeight(getActivity());
		dragState.canDragUp = true;
		LoaderListBinding loaderListBinding7 = this.binding;
		Intrinsics.checkNotNull(loaderListBinding7);
		ConstraintLayout constraintLayout = loaderListBinding7.container;
		Intrinsics.checkNotNullExpressionValue(constraintLayout, "bi.creationFragmentDragCard");
		dragState.attach(constraintLayout, new SortOptionSelectionListener(this, 1));
		LoaderListBinding loaderListBinding8 = this.binding;
		Intrinsics.checkNotNull(loaderListBinding8);
		loaderListBinding8.imagesList.setLayoutManager(new LinearLayoutManager(getContext()));
		LoaderListBinding loaderListBinding9 = this.binding;
		Intrinsics.checkNotNull(loaderListBinding9);
		// 8 and 0 are View.GONE and View.VISIBLE: device-limit mode hides the title, any other
		// mode shows it.
		if (this.isDeviceLimit) {
			i = 8;
		} else {
			i = 0;
		}
		loaderListBinding9.title.setVisibility(i);
		LoaderListBinding loaderListBinding10 = this.binding;
		Intrinsics.checkNotNull(loaderListBinding10);
		if (this.isDeviceLimit) {
			str = getString(R.string.unlink_devices);
		} else {
			str = getString(R.string.contact_support);
		}
		loaderListBinding10.subtitle.setText(str);
		Call<ArrayList<UserDevice>> call;
		// Device-limit mode asks for linked devices, otherwise for all devices; both calls yield a
		// list of UserDevice for the same callback.
		if (this.isDeviceLimit) {
			Context context = MainApplication.appContext;
			Intrinsics.checkNotNull(context);
			call = uy.h_2.of(ApiFactory.getDefaultApi(context).getLinkedDevices());
		} else {
			Context context2 = MainApplication.appContext;
			Intrinsics.checkNotNull(context2);
			call = uy.h_2.of(ApiFactory.getDefaultApi(context2).getAllDevices());
		}
		Intrinsics.checkNotNull(call);
		// The callback reads this fragment's fields when the response arrives, so they must still
		// hold the values set in onCreate.
		call.enqueue(new DeviceListCallback(this));
	}

	/**
	 * Fades the overlay to 0 and slides the container down to the decor view height over 300 ms;
	 * the ActionRunner end action runs only after the slide completes. Calling this after
	 * onDestroyView fails the null check on binding.
	 */
	public final void hideWithAnimation() {
		LoaderListBinding loaderListBinding = this.binding;
		Intrinsics.checkNotNull(loaderListBinding);
		loaderListBinding.overlay.animate().alpha(0.0f).start();
		LoaderListBinding loaderListBinding2 = this.binding;
		Intrinsics.checkNotNull(loaderListBinding2);
		loaderListBinding2.container.animate().y(AppHelpers.getDecorViewHeight(getActivity())).setDuration(300).withEndAction(new ActionRunner(this, 6)).start();
	}

	@Override
	public final void onCreate(Bundle bundle) {
		boolean z;
		super.onCreate(bundle);
		Bundle arguments = getArguments();
		int i = 0;
		if (arguments != null) {
			z = arguments.getBoolean("isDeviceLimitArg");
		} else {
			z = false;
		}
		this.isDeviceLimit = z;
		Bundle arguments2 = getArguments();
		if (arguments2 != null) {
			i = arguments2.getInt("titleResArg");
		}
		this.titleRes = i;
	}

	@Override
	public final void onDestroyView() {
		super.onDestroyView();
		// Cleared so a response arriving after teardown finds null and skips its view updates.
		this.binding = null;
	}
}
