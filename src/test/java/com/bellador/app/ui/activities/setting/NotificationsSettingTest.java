package com.bellador.app.ui.activities.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import app.account.UserSessionManager;
import app.databinding2.SettingItemBaseBinding;
import app.network.Person;
import app.network.StandInSession;
import app.ui.settings.SettingViewHolder;

import com.bellador.app.R;
import com.bellador.app.model.common.SettingOption;
import com.bellador.app.ui.activities.main_content.MainTabs;
import com.bellador.app.ui.custom_view.headers.ProfileBarView;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import settingsadapter.SettingsAdapter;

/**
 * Settings: the settings icon of the member's profile opens NewSettingsActivity, which lists its options; the
 * notifications switch turns the member's push on at the stand-in, reset reader clears the device's stored reader
 * preference through the offline queue, and the account row opens the account screen.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationsSettingTest {
    @Rule
    public final StandInSession session = new StandInSession();

    /** The settings row of the option, the list scrolled to it as a person scrolls (a moment let pass to draw it). */
    public static SettingItemBaseBinding row(NewSettingsActivity screen, int optionId) {
        RecyclerView list = screen.getBinding().itemsList;
        SettingsAdapter adapter = (SettingsAdapter) list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (((SettingOption) adapter.options.get(i)).getId() == optionId) {
                list.scrollToPosition(i);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                return (SettingItemBaseBinding) ((SettingViewHolder) list.findViewHolderForAdapterPosition(i)).binding;
            }
        }
        throw new AssertionError("no option " + optionId);
    }

    private boolean pushEnabled() {
        try {
            return session.api.getSampleProfile().execute().body().getEnablePushNotifications();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void rowsTurnPushOnResetTheReaderAndOpenTheAccountScreen() throws Exception {
        session.signIn("settings@example.org");
        // The settings icon of the member's own profile (tab 4) opens the settings screen.
        MainTabs profile = new MainTabs(4);
        Person.tap(((ProfileBarView) profile.tab.requireView().findViewById(R.id.profile_bar_view)).settingsIcon);
        NewSettingsActivity screen = Robolectric.buildActivity(NewSettingsActivity.class,
                shadowOf(profile.main.get()).getNextStartedActivity()).setup().get();

        SettingItemBaseBinding notifications = row(screen, 0);
        assertEquals(screen.getString(R.string.receive_notifications), Person.read(notifications.titleText));
        assertFalse(notifications.checkboxIcon.isChecked());
        Person.tap(notifications.checkboxIcon);
        StandInSession.until(() -> pushEnabled());

        Person.tap(row(screen, 7).getRoot());
        StandInSession.until(() -> !session.preferences("readerpref_").isEmpty());
        assertEquals("", session.preferences("readerpref_").get(0).getValue());

        Person.tap(row(screen, 3).getRoot());
        assertEquals(EditAccountActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void resetWithoutAStoredMemberChangesNothing() throws Exception {
        NewSettingsActivity screen = Robolectric.buildActivity(NewSettingsActivity.class).setup().get();
        UserSessionManager.instance.currentUser = null;
        Person.tap(row(screen, 7).getRoot());
        StandInSession.until(() -> screen.getString(R.string.something_wrong_occured).equals(ShadowToast.getTextOfLatestToast()));
    }
}
