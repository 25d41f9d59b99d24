/*
 * A ClickAction for the signup screen. Index 0 navigates to login with a null email, and any other
 * index navigates to customer support through an ActionOnlyNavDirections. In this class the
 * support route is handed to CharClass.navigate without the destination check or animation choice
 * that SignupNavigationClickListener makes.
 */
package app.signup;

import com.bellador.app.R;
import com.bellador.app.ui.fragments.auth.presentation.signup.SignupFragment;

import app.book.navigation.ClickAction;
import app.tasks.CharClass;
import androidx.navigation.ActionOnlyNavDirections;

import kotlin.jvm.internal.Intrinsics;

public final class SignupNavigationTask implements ClickAction {
	public final int index;
	public final SignupFragment fragment;

	public SignupNavigationTask(SignupFragment signupFragment, int i) {
		this.index = i;
		this.fragment = signupFragment;
	}

	@Override
	public final void perform() {
		int i = this.index;
		SignupFragment signupFragment = this.fragment;
		switch (i) {
			case 0:
				int i2 = SignupFragment.DEFAULT_VALUE;
				Intrinsics.checkNotNullParameter(signupFragment, "this$0");
				CharClass.navigate(com.bumptech.glide.e_2.D(signupFragment), new ActionSignupToLogin(null));
				return;
			default:
				int i3 = SignupFragment.DEFAULT_VALUE;
				Intrinsics.checkNotNullParameter(signupFragment, "this$0");
				CharClass.navigate(com.bumptech.glide.e_2.D(signupFragment), new ActionOnlyNavDirections(R.id.action_signupFragment_to_customerSupportFragment));
				return;
		}
	}
}
