/*
 * Runs one of two actions on a MainTabbedActivity, chosen by the kind given at construction. Kind
 * 0 refreshes the home bar with the stored user's name and original profile image. Any other kind
 * runs FloatingButtonSetup in the activity's lifecycle scope, but only while the activity is
 * neither finishing nor destroyed.
 */
package app.main.tasks;

import androidx.lifecycle.LifecycleOwnerKt;

import com.bellador.app.model.common.AppUser;
import com.bellador.app.ui.activities.main_content.MainTabbedActivity;
import com.bellador.app.ui.custom_view.headers.HomeScreenBarView;

import app.account.UserSessionManager;
import app.databinding2.HomeScreenBaseBinding;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import xw.f_2;

public final class MainActivityTask implements Runnable {
    public final MainTabbedActivity activity;
    /**
     * 0 selects the profile refresh; every other value selects the floating-button setup.
     */
    public final int kind;

    public MainActivityTask(MainTabbedActivity mainTabbedActivity, int i) {
        this.kind = i;
        this.activity = mainTabbedActivity;
    }

    public final void run() {
        int i = this.kind;
        MainTabbedActivity mainTabbedActivity = this.activity;
        switch (i) {
            case 0:
                int tabIndex = MainTabbedActivity.DEFAULT_TAB_INDEX;
                Intrinsics.checkNotNullParameter(mainTabbedActivity, "this$0");
                HomeScreenBaseBinding homeScreenBaseBinding = mainTabbedActivity.binding;
                // The activity's binding must already exist, or this throws.
                Intrinsics.checkNotNull(homeScreenBaseBinding);
                HomeScreenBarView homeScreenBarView = homeScreenBaseBinding.homeBar;
                Intrinsics.checkNotNullExpressionValue(homeScreenBarView, "bi.homeScreenBar");
                UserSessionManager userSessionManager = UserSessionManager.instance;
                UserSessionManager sessionManager = UserSessionManager.instance;
                // The user is loaded twice. When no user is stored, both the username and the
                // image are null and are passed on as null.
                AppUser loadUser = sessionManager.loadUser();
                String username = loadUser != null ? loadUser.getUsername() : null;
                AppUser loadUser2 = sessionManager.loadUser();
                String profileImageOriginal = loadUser2 != null ? loadUser2.getProfileImageOriginal() : null;
                boolean flag = com.google.gson.internal.f_2.m();
                int barDefault = HomeScreenBarView.DEFAULT_VALUE;
                // The fourth argument is always null here.
                homeScreenBarView.bindProfile(username, profileImageOriginal, flag, null);
                return;
            default:
                int launchTabIndex = MainTabbedActivity.DEFAULT_TAB_INDEX;
                Intrinsics.checkNotNullParameter(mainTabbedActivity, "this$0");
                // Skips the work for an activity that is finishing or destroyed, so nothing is
                // started on a dead screen.
                if (!mainTabbedActivity.isFinishing() && !mainTabbedActivity.isDestroyed()) {
                    // Using the lifecycle scope ties the setup to the activity, and the scope
                    // cancels it when the activity is destroyed.
                    f_2.h(LifecycleOwnerKt.getLifecycleScope(mainTabbedActivity), null, 0, (Function2) (scope, continuation) -> new FloatingButtonSetup(mainTabbedActivity).run((kotlin.coroutines.Continuation) continuation), 3);
                    return;
                }
                return;
        }
    }
}
