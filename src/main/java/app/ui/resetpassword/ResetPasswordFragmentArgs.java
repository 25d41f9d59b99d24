/*
 * Typed arguments of the reset-password screen: a record id, a token and a user name, rebuilt from
 * the navigation bundle by fromBundle. Absent keys fall back to defaults, while a key that is
 * present with a null string is rejected, so neither string is null after fromBundle. equals,
 * hashCode and toString use the same three fields.
 */
package app.ui.resetpassword;

import android.os.Bundle;

import a0.ComponentHelper;

import androidx.navigation.NavArgs;

import j3.BindingUtils;

import java.util.Objects;

public final class ResetPasswordFragmentArgs implements NavArgs {
    public final int recordId;

    public final String token;

    public final String userName;

    public ResetPasswordFragmentArgs(int recordId, String token, String userName) {
        this.recordId = recordId;
        this.token = token;
        this.userName = userName;
    }

    public static final ResetPasswordFragmentArgs fromBundle(Bundle bundle) {
        String token;
        String userName;
        // The class loader is set before any read, so that values needing this app's classes can
        // be unpacked from the bundle.
        bundle.setClassLoader(ResetPasswordFragmentArgs.class.getClassLoader());
        // Missing keys give recordId 0 and empty strings. For example, a bundle holding only token
        // "abc" yields recordId 0, token "abc" and userName "".
        int recordId = bundle.containsKey("recordId") ? bundle.getInt("recordId") : 0;
        if (!bundle.containsKey("token")) {
            token = "";
        } else {
            // A token key stored with a null value throws instead of defaulting, which separates
            // "not passed" from "passed as null"; userName follows the same rule below.
            token = bundle.getString("token");
            if (token == null) {
                throw new IllegalArgumentException("Argument \"token\" is marked as non-null but was passed a null value.");
            }
        }
        if (bundle.containsKey("userName")) {
            userName = bundle.getString("userName");
            if (userName == null) {
                throw new IllegalArgumentException("Argument \"userName\" is marked as non-null but was passed a null value.");
            }
        } else {
            userName = "";
        }
        return new ResetPasswordFragmentArgs(recordId, token, userName);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ResetPasswordFragmentArgs)) {
            return false;
        }
        ResetPasswordFragmentArgs resetPasswordFragmentArgs = (ResetPasswordFragmentArgs) obj;
        if (this.recordId != resetPasswordFragmentArgs.recordId) {
            return false;
        }
        if (!Objects.equals(this.token, resetPasswordFragmentArgs.token)) {
            return false;
        }
        return Objects.equals(this.userName, resetPasswordFragmentArgs.userName);
    }

    @Override
    public final int hashCode() {
        // Combines userName's hash with the result of BindingUtils.hashString, given the token,
        // recordId multiplied by 31, and the multiplier 31.
        return this.userName.hashCode() + BindingUtils.hashString(this.token, this.recordId * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("ResetPasswordFragmentArgs(recordId=");
        stringBuilder.append(this.recordId);
        stringBuilder.append(", token=");
        stringBuilder.append(this.token);
        stringBuilder.append(", userName=");
        return ComponentHelper.finishString(stringBuilder, this.userName, ")");
    }
}
