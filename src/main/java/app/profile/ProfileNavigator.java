package app.profile;

import android.app.Activity;

import com.bellador.app.model.common.AppUser;

import app.account.UserSessionManager;
import app.book.navigation.AppNavigator;
import app.util4.AppUtils;

/** Opens the signed-in member's own profile (the "myprofile" deep link). */
public final class ProfileNavigator {
    private ProfileNavigator() {
    }

    /** Does nothing without a signed-in member or a current activity. */
    public static void openProfile() {
        AppUser user = UserSessionManager.getCurrentUser();
        Activity activity = AppUtils.asActivity(null);
        if (user == null || user.getId() == null || activity == null) {
            return;
        }
        AppNavigator.openProfile(user.getId(), activity);
    }
}
