/*
 * Runs one of three actions for a button on the device-limit screen, chosen by the fixed clickType
 * given at construction rather than by the clicked view. Every branch reads target, so it must be
 * assigned before the first click. Type 0 logs the session out, type 1 goes to registered devices
 * or to customer support, and any other type hides the fragment with its animation.
 */
package app.databinding2;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bellador.app.R;
import com.google.gson.internal.SessionActions;

import app.account.UserSessionManager;
import app.account.devices.AccountLimitPerDeviceFragment;
import app.book.navigation.AppNavigator;
import app.persistence.ReaderUtils;
import app.support.CustomerSupportFragment;
import app.support.FaqFragment;
import app.util4.AppUtils;

public final class ClickAction implements View.OnClickListener {
	/**
	 * Read only when clicked, so a click while it is still null throws NullPointerException.
	 */
	public AccountLimitPerDeviceFragment target;
	public final int clickType; // click type

	public ClickAction(int clickType) {
		this.clickType = clickType;
	}

	@Override
	public final void onClick(View view) {
		switch (clickType) {
			case 0:
				final AccountLimitPerDeviceFragment limitFragment = target;
				UserSessionManager sessionManager = UserSessionManager.instance;
				// requireActivity throws IllegalStateException if the fragment has been detached
				// by the time the click arrives.
				FragmentActivity activity = limitFragment.requireActivity();
				SessionActions.logout(activity);
				return;

			case 1:
				final AccountLimitPerDeviceFragment limitFragment2 = target;
				if (limitFragment2.isDeviceLimit) {
					limitFragment2.popBackStackSafely();
					AppNavigator.showRegisteredDevices();
				} else {
					String supportFragmentTag = FaqFragment.COMPANION.getTag();
					FragmentActivity supportManagerResult = AppUtils.asFragmentActivity(null);
					FragmentManager supportFragmentManager;
					Fragment fragment;
					// Any fragment already under the FAQ tag is removed before support is added,
					// and commitAllowingStateLoss lets this run even after the activity has saved
					// its state.
					if (supportManagerResult != null && (supportFragmentManager = supportManagerResult.getSupportFragmentManager()) != null) {
						fragment = supportFragmentManager.findFragmentByTag(supportFragmentTag);
					} else {
						fragment = null;
					}
					if (fragment != null) {
						FragmentManager fragmentManager = supportManagerResult.getSupportFragmentManager();
						FragmentTransaction transaction = fragmentManager.beginTransaction();
						transaction.remove(fragment);
						transaction.commitAllowingStateLoss();
					}
					ReaderUtils.addFragment(AppUtils.asFragmentActivity(null), R.id.creation_fragment_drag_card, new CustomerSupportFragment(), "CustomerSupportFragment");
				}
				return;

			default:
				final AccountLimitPerDeviceFragment limitFragment3 = target;
				limitFragment3.hideWithAnimation();
				return;
		}
	}
}
