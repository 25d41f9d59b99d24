package app.renlatix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.FragmentManager;

import app.network.Person;
import app.network.StandInSession;

import com.bellador.app.model.api.response.marketing.InAppNotificationResponse;
import com.bellador.app.ui.activities.main_content.MainTabs;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * In-app messages: the main screen fetches the member's active message (a payment reminder) and shows it over
 * itself showAfterSeconds later (ActionRunner 23, DispatchTask 17); it shows its title, text and buttons, the action's
 * text readable on its button, and, once it has faded in, acknowledges itself, so the server no longer holds it as
 * active; its "later" button closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentReminderTest {
    @Rule
    public final StandInSession session = new StandInSession();

    @Test
    public void theMainScreenShowsTheReminderWhichIsAcknowledgedAndLaterClosesIt() throws Exception {
        session.signIn("reminded@example.org");
        InAppNotificationResponse reminder = session.api.getActiveNotifications().execute().body();
        long opened = SystemClock.uptimeMillis();
        MainTabs main = new MainTabs(0);
        FragmentManager fragments = main.main.get().getSupportFragmentManager();

        // The device's clock runs while the main screen fetches the message, which shows showAfterSeconds later.
        StandInSession.until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return fragments.findFragmentById(android.R.id.content) instanceof PaymentReminderFragment;
        });
        assertTrue(SystemClock.uptimeMillis() - opened >= reminder.getShowAfterSeconds() * 1000L);
        PaymentReminderFragment shown = (PaymentReminderFragment) fragments.findFragmentById(android.R.id.content);
        StandInSession.until(() -> shown.binding52 != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(reminder.getTitle(), Person.read(shown.getBinding().title));
        assertEquals(reminder.getDescription(), Person.read(shown.getBinding().desc));
        assertEquals(reminder.getButtonText(), Person.read(shown.getBinding().actionButton));
        TextView action = shown.getBinding().actionButton; // its text reads on its button
        assertTrue(ColorUtils.calculateContrast(action.getCurrentTextColor(), ((GradientDrawable) action.getBackground()).getColor().getDefaultColor()) >= 4.5);
        StandInSession.until(() -> {
            try {
                return !session.api.getActiveNotifications().execute().body().isActive();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        assertFalse(session.api.getActiveNotifications().execute().body().isActive());

        Person.tap(shown.getBinding().cancelButton);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        StandInSession.until(() -> !shown.isAdded());
        main.close();
    }
}
