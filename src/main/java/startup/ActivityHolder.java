package startup;

import com.bellador.app.ui.activities.auth.LoginActivity;

/**
 * Holds one LoginActivity reference, set once in the constructor.
 */
public final class ActivityHolder {

    public final LoginActivity activity;

    public ActivityHolder(LoginActivity activity) {
        this.activity = activity;
    }
}
