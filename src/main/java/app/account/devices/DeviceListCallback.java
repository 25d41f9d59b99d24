/*
 * Handles the device-list response started by AccountLimitPerDeviceFragment and writes the result
 * into that fragment's views. A successful response hides the loader and, for a non-empty list,
 * sets the heading and a MultiTypeAdapter over the devices. An unsuccessful response is wrapped in
 * an ExceptionWithResponse and passed to onFailure. onFailure only hands a formatted message with
 * the error text to xy.c_2.a.
 */
package app.account.devices;

import android.view.View;
import com.bellador.app.model.api.base.ExceptionWithResponse;

import java.util.ArrayList;

import javax.security.auth.callback.Callback;

import app.databinding2.LoaderListBinding;
import app.content.adapter.MultiTypeAdapter;
import uy.Call;
import uy.Response;

import tw.Intrinsics;
import a0.ComponentHelper;

public final class DeviceListCallback implements Callback, uy.Callback {
	public final AccountLimitPerDeviceFragment fragment;

	public DeviceListCallback(AccountLimitPerDeviceFragment accountLimitPerDeviceFragment) {
		this.fragment = accountLimitPerDeviceFragment;
	}

	@Override
	public final void onResponse(Call call, Response response) {
		Intrinsics.checkNotNullParameter(call, "call");
		Intrinsics.checkNotNullParameter(response, "response");
		// Success follows the raw response status. A successful response with a null or empty body
		// only hides the loader and leaves the heading and list unchanged.
		if (response.rawResponse.isSuccessful()) {
			ArrayList arrayList = (ArrayList) response.body;
			AccountLimitPerDeviceFragment accountLimitPerDeviceFragment = this.fragment;
			LoaderListBinding loaderListBinding = accountLimitPerDeviceFragment.binding;
			// binding is null once the fragment's view is destroyed, so a late response changes
			// nothing.
			if (loaderListBinding != null) {
				loaderListBinding.loader.setVisibility(View.GONE);
				if (arrayList != null && arrayList.size() > 0) {
					// Heading priority is an explicit titleRes, then the device-limit text, then
					// the per-device text. The last two insert the list size, so 3 devices put
					// "(3)" in the message.
					if (accountLimitPerDeviceFragment.titleRes != 0) {
						LoaderListBinding loaderListBinding2 = accountLimitPerDeviceFragment.binding;
						Intrinsics.checkNotNull(loaderListBinding2);
						loaderListBinding2.retryText.setText(accountLimitPerDeviceFragment.titleRes);
					} else if (accountLimitPerDeviceFragment.isDeviceLimit) {
						LoaderListBinding loaderListBinding3 = accountLimitPerDeviceFragment.binding;
						Intrinsics.checkNotNull(loaderListBinding3);
						String str = ComponentHelper.finishString(new StringBuilder("تم الوصول للحد الأقصى("), arrayList.size(), ") \n للأجهزه لهذا الحساب");
						loaderListBinding3.retryText.setText(str);
					} else {
						LoaderListBinding loaderListBinding4 = accountLimitPerDeviceFragment.binding;
						Intrinsics.checkNotNull(loaderListBinding4);
						String str2 = ComponentHelper.finishString(new StringBuilder("لقد وصلت للحد الأقصى ("), arrayList.size(), ") من الحسابات المستخدمة لتسجيل الدخول من خلال هذا الجهاز");
						loaderListBinding4.retryText.setText(str2);
					}
					LoaderListBinding loaderListBinding5 = accountLimitPerDeviceFragment.binding;
					Intrinsics.checkNotNull(loaderListBinding5);
					loaderListBinding5.imagesList.setAdapter(new MultiTypeAdapter(1, arrayList));
				}
			}
		} else {
			onFailure(call, new ExceptionWithResponse(response));
		}
	}

	@Override
	public final void onFailure(Call call, Throwable th) {
		Intrinsics.checkNotNullParameter(call, "call");
		Intrinsics.checkNotNullParameter(th, "t");
		// The loader's visibility is not changed and nothing is retried on failure.
		xy.c_2.a.a("DeviceList : error   %s", new Object[]{th.getLocalizedMessage()});
	}
}
