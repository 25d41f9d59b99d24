package app.profile;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import app.network.Person;
import app.network.StandInSession;

import com.bellador.app.ui.activities.main_content.MainTabbedActivity;
import com.bellador.app.ui.custom_view.view_pager_indicator.IconTabPageIndicator;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The signed-in member's main screen, opened as the app opens it, with the profile tab (tab 4) tapped. */
public final class ProfileTab {
    public final ActivityController<MainTabbedActivity> main;
    public final ProfileFragment profile;

    public ProfileTab() {
        main = Robolectric.buildActivity(MainTabbedActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainTabbedActivity.class)).setup();
        MainTabbedActivity activity = main.get();
        IconTabPageIndicator tabs = activity.binding.tabIndicator;
        StandInSession.until(() -> tabs.tabContainer.getChildCount() == 5);
        View tab = tabs.tabContainer.getChildAt(4);
        Person.tap(tab instanceof ViewGroup ? ((ViewGroup) tab).getChildAt(0) : tab);
        StandInSession.until(() -> activity.getSupportFragmentManager().findFragmentByTag("f4") instanceof ProfileFragment
                && ((ProfileFragment) activity.getSupportFragmentManager().findFragmentByTag("f4")).getView() != null);
        profile = (ProfileFragment) activity.getSupportFragmentManager().findFragmentByTag("f4");
    }

    /** Closes the main screen and the billing manager it made for itself (the app holds one per process). */
    public void close() {
        main.pause().stop().destroy();
        app.billing3.BillingManager.instance = null;
    }
}
