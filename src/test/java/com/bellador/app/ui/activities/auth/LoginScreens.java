package com.bellador.app.ui.activities.auth;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.network.StandInSession;
import app.prefs.AppPreferences;

import com.bellador.app.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The launcher opened as the app opens it, past the native secrets gate (StandInSession leaves the gate's mark for
 * the launcher unset), with the block configuration the server last sent stored (block_v9.json, here one that names
 * no app: the stand-in has no block route; the stored one is otherwise read from the native library). The launcher
 * routes on its own (splash, then the sign-in graph or the tabs).
 */
public final class LoginScreens {
    private LoginScreens() {}

    private static final String NO_BLOCK = "{\"packagesDetection\":{\"applicationIds\":[],\"applicationIdsThatStartWith\":[],"
            + "\"intentActivitiesThatStartWith\":[],\"runningServicesThatStartWith\":[]},\"accessibilityApps\":{\"ids\":[],\"keywords\":[]},\"shouldDeleteZip\":{}}";

    /** Opens LoginActivity with the launcher's intent and lets it route. */
    public static ActivityController<LoginActivity> launch() {
        return launch(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)
                .setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
    }

    /** Opens LoginActivity with the given intent (a link the system hands it, say) and lets it route. */
    public static ActivityController<LoginActivity> launch(Intent intent) {
        AppPreferences.putString(RuntimeEnvironment.getApplication(), "block_v9.json", NO_BLOCK);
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

    /** A phone-sized layout pass of the window, then the main looper runs. */
    public static void layOut(android.app.Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view as a user does: it must be shown with a size. */
    public static void tap(View view) {
        assertTrue(view + " is not shown", view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
