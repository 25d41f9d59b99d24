package com.bellador.app.ui.activities.auth;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.network.StandInSession;

import com.bellador.app.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.robolectric.Shadows.shadowOf;

/**
 * The launcher opened as the app opens it, past the native secrets gate (StandInSession leaves the gate's mark for
 * the launcher unset). The launcher routes on its own (splash, then the sign-in graph or the tabs) and, as it
 * resumes, fetches the block configuration from the stand-in and rates the device with it.
 */
public final class LoginScreens {
    private LoginScreens() {}

    /** Opens LoginActivity with the launcher's intent and lets it route. */
    public static ActivityController<LoginActivity> launch() {
        return launch(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)
                .setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
    }

    /**
     * Opens LoginActivity with the given intent (a link the system hands it, say) and lets it route.
     */
    public static ActivityController<LoginActivity> launch(Intent intent) {
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class, intent).setup();
        LoginActivity activity = controller.get();
        StandInSession.until(() -> activity.isFinishing() || activity.findViewById(R.id.container) != null);
        return controller;
    }

    /** The sign-in graph's controller of a routed launcher. */
    public static NavController nav(LoginActivity activity) {
        return host(activity).getNavController();
    }

    public static NavHostFragment host(LoginActivity activity) {
        return (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** The graph's screen on show. */
    public static Fragment shown(LoginActivity activity) {
        return host(activity).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The screen the activity starts next (the permission requests it makes on the way are passed over). */
    public static String nextScreen(android.app.Activity activity) {
        StandInSession.until(() -> {
            Intent next;
            while ((next = shadowOf(activity).peekNextStartedActivity()) != null && next.getComponent() == null) shadowOf(activity).getNextStartedActivity();
            return next != null;
        });
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }
}
