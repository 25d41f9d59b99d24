/*
 * A navigation action from the signup screen to the login screen that carries an optional email.
 * Each getArguments call builds a new Bundle with the email under "email", null included. Equality
 * and hashCode use only the email, with null hashing to 0. toString prints the email inside the
 * action's descriptive name.
 */
package app.signup;

import android.os.Bundle;

import com.bellador.app.R;

import androidx.navigation.NavDirections;

import a0.ComponentHelper;
import kotlin.jvm.internal.Intrinsics;

public final class ActionSignupToLogin implements NavDirections {
	public final String email;

	public ActionSignupToLogin(String str) {
		this.email = str;
	}

	@Override
	public final Bundle getArguments() {
		Bundle bundle = new Bundle();
		bundle.putString("email", this.email);
		return bundle;
	}

	@Override
	public final int getActionId() {
		return R.id.action_signupFragment_to_loginFragment;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof ActionSignupToLogin)) {
			return false;
		}
		ActionSignupToLogin actionSignupToLogin = (ActionSignupToLogin) obj;
		if (!Intrinsics.areEqual(this.email, actionSignupToLogin.email)) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		String str = this.email;
		return str == null ? 0 : str.hashCode();
	}

	@Override
	public final String toString() {
		return ComponentHelper.finishString(new StringBuilder("ActionSignupFragmentToLoginFragment(email="), this.email, ")");
	}
}
