package notifications;

import android.content.Context;

import com.bellador.app.MainApplication;
import com.bellador.app.model.common.AppUser;

import app.account.UserSessionManager;
import app.util4.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Answer of the settings screen's enable/disable push request: once the server accepts it, the
 * stored user's push flag is set to the requested state; a failure is only logged.
 */
public final class NotificationToggleCallback implements Callback<String> {
    public final boolean enabled;

    public NotificationToggleCallback(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        Context context = MainApplication.appContext;
        if (!response.isSuccessful() || context == null) {
            return;
        }
        AppUser user = UserSessionManager.instance.loadUser();
        if (user != null) {
            user.setEnablePushNotifications(enabled);
            UserSessionManager.instance.saveUser(user, context);
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        AppUtils.logException(t);
    }
}
