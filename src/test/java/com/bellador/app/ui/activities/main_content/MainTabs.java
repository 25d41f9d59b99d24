package com.bellador.app.ui.activities.main_content;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.network.Person;
import app.network.StandInSession;

import com.bellador.app.ui.custom_view.view_pager_indicator.IconTabPageIndicator;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The signed-in member's main screen, opened as the app opens it, with one of its tabs tapped. */
public final class MainTabs {
    public final ActivityController<MainTabbedActivity> main;
    public final Fragment tab;

    public MainTabs(int index) {
        main = Robolectric.buildActivity(MainTabbedActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainTabbedActivity.class)).setup();
        MainTabbedActivity activity = main.get();
        IconTabPageIndicator tabs = activity.binding.tabIndicator;
        StandInSession.until(() -> tabs.tabContainer.getChildCount() == 5);
        View button = tabs.tabContainer.getChildAt(index);
        Person.tap(button instanceof ViewGroup ? ((ViewGroup) button).getChildAt(0) : button);
        StandInSession.until(() -> activity.getSupportFragmentManager().findFragmentByTag("f" + index) != null
                && activity.getSupportFragmentManager().findFragmentByTag("f" + index).getView() != null);
        tab = activity.getSupportFragmentManager().findFragmentByTag("f" + index);
    }

    /** The fragment shown over the tabs (added to android.R.id.content), once it is of the given type. */
    @SuppressWarnings("unchecked")
    public <T extends Fragment> T over(Class<T> type) {
        StandInSession.until(() -> type.isInstance(main.get().getSupportFragmentManager().findFragmentById(android.R.id.content)));
        return (T) main.get().getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    /** Closes the main screen and the billing manager it made for itself (the app holds one per process). */
    public void close() {
        main.pause().stop().destroy();
        app.billing3.BillingManager.instance = null;
    }
}
