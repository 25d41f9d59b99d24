package app.renlatix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import app.network.Person;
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
 * (DispatchTask 17, as a delivered notification is shown), shows its title, text and buttons and, once it has faded
 * in, acknowledges itself, so the server no longer holds it as active; its "later" button closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentReminderTest {
    @Rule
    public final StandInSession session = new StandInSession();

    @Test
    public void theReminderShowsItselfIsAcknowledgedAndLaterClosesIt() throws Exception {
        session.signIn("reminded@example.org");
        InAppNotificationResponse reminder = session.api.getActiveNotifications().execute().body();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        new DispatchTask(17, activity, reminder).run();
        StandInSession.until(() -> activity.getSupportFragmentManager().getFragments().size() == 1);
        PaymentReminderFragment shown = (PaymentReminderFragment) activity.getSupportFragmentManager().getFragments().get(0);
        StandInSession.until(() -> shown.binding52 != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(reminder.getTitle(), Person.read(shown.getBinding().title));
        assertEquals(reminder.getDescription(), Person.read(shown.getBinding().desc));
        assertEquals(reminder.getButtonText(), Person.read(shown.getBinding().actionButton));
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
        StandInSession.until(() -> activity.getSupportFragmentManager().getFragments().isEmpty());
    }
}
