package com.bellador.app.ui.activities.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.account.UserSessionManager;
import app.databinding2.SettingItemBaseBinding;
import app.network.StandInSession;
import app.ui.settings.SettingViewHolder;

import com.bellador.app.R;
import com.bellador.app.model.common.SettingOption;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import settingsadapter.SettingsAdapter;

/**
 * J38, settings: NewSettingsActivity lists its options; the notifications switch turns the member's push on at the
 * stand-in, reset reader clears the device's stored reader preference through the offline queue, and the account
 * row opens the account screen.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationsSettingTest {
    @Rule
    public final StandInSession session = new StandInSession();

    /** The settings row of the option, laid out with its listeners attached. */
    public static SettingItemBaseBinding row(NewSettingsActivity screen, int optionId) {
        RecyclerView list = screen.getBinding().itemsList;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        // Idling the looper here would also run the window's own layout pass, which lays the list out again at the
        // screen's height under the subscription card and can leave the row off it: the row's binding attaches its
        // listeners now instead.
        SettingsAdapter adapter = (SettingsAdapter) list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (((SettingOption) adapter.options.get(i)).getId() == optionId) {
                SettingItemBaseBinding binding = (SettingItemBaseBinding) ((SettingViewHolder) list.findViewHolderForAdapterPosition(i)).binding;
                binding.executePendingBindings();
                return binding;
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
        NewSettingsActivity screen = Robolectric.buildActivity(NewSettingsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewSettingsActivity.class)).setup().get();

        SettingItemBaseBinding notifications = row(screen, 0);
        assertEquals(screen.getString(R.string.receive_notifications), notifications.titleText.getText().toString());
        assertFalse(notifications.checkboxIcon.isChecked());
        notifications.checkboxIcon.performClick();
        StandInSession.until(() -> pushEnabled());

        row(screen, 7).getRoot().performClick();
        StandInSession.until(() -> !session.preferences("readerpref_").isEmpty());
        assertEquals("", session.preferences("readerpref_").get(0).getValue());

        row(screen, 3).getRoot().performClick();
        assertEquals(EditAccountActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void resetWithoutAStoredMemberChangesNothing() throws Exception {
        NewSettingsActivity screen = Robolectric.buildActivity(NewSettingsActivity.class).setup().get();
        UserSessionManager.instance.currentUser = null;
        row(screen, 7).getRoot().performClick();
        StandInSession.until(() -> screen.getString(R.string.something_wrong_occured).equals(ShadowToast.getTextOfLatestToast()));
    }
}
