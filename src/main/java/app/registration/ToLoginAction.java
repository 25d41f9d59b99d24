/*
 * Navigation directions from the create-account screen to the login screen. They pass the email
 * under the "email" key, and two instances are equal when their emails are equal.
 */
package app.registration;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.bellador.app.R;

public final class ToLoginAction implements NavDirections {

    public final String email;


    public ToLoginAction(String email) {
        this.email = email;
    }

    @Override
    public int getActionId() {
        // Always the same action id, whatever the email.
        return R.id.action_createAccountFragment_to_loginFragment;
    }

    @Override
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        // A null email is stored as a null string entry, not left out.
        __result.putString("email", this.email);
        return __result;
    }


    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ToLoginAction that = (ToLoginAction) object;
        if (email != null ? !email.equals(that.email) : that.email != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A null email hashes to 0, which agrees with equals treating two null emails as equal.
        int __result = email != null ? email.hashCode() : 0;
        return __result;
    }


    @Override
    public String toString() {
        return "ActionCreateAccountFragmentToLoginFragment(email=" + email
                + ")";
    }

}
