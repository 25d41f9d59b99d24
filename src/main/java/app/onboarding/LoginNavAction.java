/*
 * Describes one navigation step from the onboarding auth screen to the login screen, carrying an
 * optional email in its argument bundle. Equality and hash depend only on the email, so two
 * instances with equal emails, or both null, compare equal and hash alike, while the action id is
 * fixed.
 */
package app.onboarding;

import android.os.Bundle;

import com.bellador.app.R;

import a0.ComponentHelper;

import androidx.navigation.NavDirections;

import kotlin.jvm.internal.Intrinsics;

public final class LoginNavAction implements NavDirections {
    public final String email;

    public LoginNavAction(String str) {
        this.email = str;
    }

    @Override
    public final Bundle getArguments() {
        // A new Bundle is built on each call, so changes to it never reach the stored email; a
        // null email is stored as a null string under the "email" key.
        Bundle bundle = new Bundle();
        bundle.putString("email", this.email);
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.action_onboardingAuthFragment_to_loginFragment;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoginNavAction)) {
            return false;
        }
        return Intrinsics.areEqual(this.email, ((LoginNavAction) obj).email);
    }

    @Override
    public final int hashCode() {
        String str = this.email;
        // A null email hashes to 0, which agrees with equals treating two null emails as equal.
        if (str == null) {
            return 0;
        }
        return str.hashCode();
    }

    @Override
    public final String toString() {
        return ComponentHelper.finishString(new StringBuilder("ActionOnboardingAuthFragmentToLoginFragment(email="), this.email, ")");
    }
}
