/*
 * A click listener for the signup screen whose index picks the destination. 0 goes to login with a
 * null email, 1 goes to customer support, and any other value goes to account creation. Cases 1
 * and default navigate only when the current destination defines the action. They then pass
 * anim_in and anim_out as enter, exit, pop-enter and pop-exit animations, unless the display is
 * reported as slow-refresh.
 */
package app.signup;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.bellador.app.R;
import com.bellador.app.ui.fragments.auth.presentation.signup.SignupFragment;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavOptions;

import app.tasks.CharClass;
import app.util4.AppUtils;
import kotlin.jvm.internal.Intrinsics;

public final class SignupNavigationClickListener implements View.OnClickListener {
	public final int index;
	public final SignupFragment fragment;

	public SignupNavigationClickListener(SignupFragment signupFragment, int i) {
		this.index = i;
		this.fragment = signupFragment;
	}

	@Override
	public final void onClick(View view) {
		NavOptions navOptions = null;
		int i = this.index;
		SignupFragment signupFragment = this.fragment;
		switch (i) {
			case 0:
				int i2 = SignupFragment.DEFAULT_VALUE;
				Intrinsics.checkNotNullParameter(signupFragment, "this$0");
				// The null email gives the login screen no prefilled address.
				CharClass.navigate(com.bumptech.glide.e_2.D(signupFragment), new ActionSignupToLogin(null));
				return;
			case 1:
				int i3 = SignupFragment.DEFAULT_VALUE;
				Intrinsics.checkNotNullParameter(signupFragment, "this$0");
				NavController findNavController = com.bumptech.glide.e_2.D(signupFragment);
				Bundle bundle = new Bundle();
				NavDestination currentDestination = findNavController.getCurrentDestination();
				// Navigate only when the current destination defines this action
				if (!(currentDestination == null || currentDestination.getAction(R.id.action_signupFragment_to_customerSupportFragment) == null)) {
					Context context = signupFragment.requireContext();
					Intrinsics.checkNotNullParameter(context, "context");
					// navOptions stays null on slow-refresh displays, so navigation runs without
					// custom animations; -1 means no pop-up-to destination.
					findNavController.navigate(R.id.action_signupFragment_to_customerSupportFragment, bundle,
											   !AppUtils.isSlowRefreshDisplay(context) ? new NavOptions(false, false, -1, false, false, R.anim.anim_in, R.anim.anim_out, R.anim.anim_in, R.anim.anim_out) : navOptions);
					return;
				}
				return;
			default:
				int i4 = SignupFragment.DEFAULT_VALUE;
				Intrinsics.checkNotNullParameter(signupFragment, "this$0");
				NavController findNavController2 = com.bumptech.glide.e_2.D(signupFragment);
				Bundle bundle2 = new Bundle();
				NavDestination currentDestination2 = findNavController2.getCurrentDestination();
				// Same guard as case 1, for the create-account action.
				if (!(currentDestination2 == null || currentDestination2.getAction(R.id.action_signupFragment_to_createAccountFragment) == null)) {
					Context context2 = signupFragment.requireContext();
					Intrinsics.checkNotNullParameter(context2, "context");
					findNavController2.navigate(R.id.action_signupFragment_to_createAccountFragment, bundle2,
												!AppUtils.isSlowRefreshDisplay(context2) ? new NavOptions(false, false, -1, false, false, R.anim.anim_in, R.anim.anim_out, R.anim.anim_in, R.anim.anim_out) : navOptions);
					return;
				}
				return;
		}
	}
}
