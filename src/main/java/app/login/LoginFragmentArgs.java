/*
 * Navigation arguments for the login screen, holding one optional email. fromBundle builds them
 * from a bundle, and equality, hash and toString depend only on that email.
 */
package app.login;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

import a0.ComponentHelper;

public final class LoginFragmentArgs implements NavArgs {

    public final String email;

    public LoginFragmentArgs(String str) {
        this.email = str;
    }

    public static final LoginFragmentArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // The class loader is set before any read, so the bundle unparcels its contents with this
        // app's classes.
        bundle.setClassLoader(LoginFragmentArgs.class.getClassLoader());
        // The key may be absent, and then email is null rather than a default string; hashCode
        // maps that null to 0.
        String string = bundle.containsKey("email") ? bundle.getString("email") : null;
        return new LoginFragmentArgs(string);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoginFragmentArgs)) {
            return false;
        }
        LoginFragmentArgs loginFragmentArgs = (LoginFragmentArgs) obj;
        return Intrinsics.areEqual(this.email, loginFragmentArgs.email);
    }

    @Override
    public final int hashCode() {
        String str = this.email;
        return str == null ? 0 : str.hashCode();
    }

    @Override
    public final String toString() {
        return ComponentHelper.finishString(new StringBuilder("LoginFragmentArgs(email="), this.email, ")");
    }
}
