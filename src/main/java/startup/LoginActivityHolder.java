/*
 * Keeps a final reference to one LoginActivity, given at construction.
 */
package startup;

import com.bellador.app.ui.activities.auth.LoginActivity;

public final class LoginActivityHolder {

    public final LoginActivity activity;

    public LoginActivityHolder(LoginActivity activity) {
        this.activity = activity;
    }
}
