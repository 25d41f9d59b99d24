package app.renlatix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import app.network.StandInSession;
import app.tasks.DispatchTask;

import com.bellador.app.model.api.response.marketing.InAppNotificationResponse;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * J32, in-app messages: the member's payment reminder, shown over the current screen by the app's own runnable
 * (DispatchTask 17, as a delivered notification is shown), draws its title and text and, once it has faded in,
 * acknowledges itself, so the server no longer holds it as active.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentReminderTest {
    @Rule
    public final StandInSession session = new StandInSession();

    @Test
    public void theReminderDrawsAndAcknowledgesItself() throws Exception {
        session.signIn("reminded@example.org");
        InAppNotificationResponse reminder = session.api.getActiveNotifications().execute().body();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        new DispatchTask(17, activity, reminder).run();
        StandInSession.until(() -> activity.getSupportFragmentManager().getFragments().size() == 1);
        PaymentReminderFragment shown = (PaymentReminderFragment) activity.getSupportFragmentManager().getFragments().get(0);
        StandInSession.until(() -> shown.binding52 != null);
        assertEquals(reminder.getTitle(), shown.getBinding().title.getText().toString());
        assertEquals(reminder.getDescription(), shown.getBinding().desc.getText().toString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        StandInSession.until(() -> {
            try {
                return !session.api.getActiveNotifications().execute().body().isActive();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        assertFalse(session.api.getActiveNotifications().execute().body().isActive());
    }
}
