package app.ui.listeners2;

import android.app.Activity;
import android.content.Intent;

import app.account.UserSessionManager;

import com.bellador.app.ui.activities.auth.LoginActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The last step of a sign-out (ExpiredSessionLogout), run once the audiobook session has ended:
 * forgets the signed-in user and opens the sign-in screen on a new task. callbackFlag is the
 * asking dialog's answer, which does not change the sign-out.
 */
public final class PublisherClickListener implements Function0<Unit> {
    public final Activity activity;
    public final boolean callbackFlag;

    public PublisherClickListener(Activity activity, boolean callbackFlag) {
        this.activity = activity;
        this.callbackFlag = callbackFlag;
    }

    /** Runs on the main thread: the audiobook session may end on a background one. */
    @Override
    public Unit invoke() {
        activity.runOnUiThread(() -> {
            UserSessionManager.instance.saveUser(null, activity);
            Intent intent = new Intent(activity, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
        });
        return Unit.INSTANCE;
    }
}
