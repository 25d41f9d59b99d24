package app.util;

import android.content.Context;

import com.bellador.app.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Checks a password and its retyped copy, in order: given, at least 6 characters, the copy equal
 * to it. The first failed check sends its message to its handler; onChecked then gets whether all
 * passed, and onValid runs only when they did.
 */
public final class PasswordChecks {
    private PasswordChecks() {
    }

    public static void validate(Context context, String password, String verifyPassword, Function1 onFieldError,
                                Function1 onGeneralError, Function1 onChecked, Function0 onValid, boolean fromRegistration) {
        boolean valid = false;
        if (password == null || password.isEmpty()) {
            onFieldError.invoke(context.getString(R.string.user_password_not_filled));
        } else if (password.length() < 6) {
            onFieldError.invoke(context.getString(R.string.user_password_not_enough));
        } else if (verifyPassword == null || !password.equals(verifyPassword)) {
            onGeneralError.invoke(context.getString(R.string.retype_your_password));
        } else {
            valid = true;
        }
        onChecked.invoke(valid);
        if (valid) {
            onValid.invoke();
        }
    }
}
