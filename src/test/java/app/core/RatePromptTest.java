package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import app.network.Person;
import app.network.StandInSession;

import com.bellador.app.R;
import com.bellador.app.ui.dialog.AskUserFeedbackDialog;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * J47, rate-the-app prompt: CommonUtils.maybeShowRateDialog on a screen, with its counters in the "<pkg>appRate"
 * preferences. After enough use it asks the member whether they like the app; "yes" starts the store's review and is
 * kept, so it never asks again.
 */
@RunWith(RobolectricTestRunner.class)
public class RatePromptTest {
    @Rule
    public final StandInSession session = new StandInSession();

    private static SharedPreferences counters(FragmentActivity activity) {
        return activity.getSharedPreferences(activity.getPackageName() + "appRate", 0);
    }

    @Test
    public void afterEnoughUseTheMemberIsAskedAndYesIsKept() throws Exception {
        session.signIn("reader@example.org");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Ten launches, ten minutes on average, three books opened, installed long ago.
        counters(activity).edit().putLong("launch_count", 10).putLong("time_spent", 6000).putLong("read_count", 3)
                .putLong("date_firstlaunch", 1).commit();

        CommonUtils.maybeShowRateDialog(activity);
        StandInSession.until(() -> !activity.getSupportFragmentManager().getFragments().isEmpty());
        AskUserFeedbackDialog dialog = (AskUserFeedbackDialog) activity.getSupportFragmentManager().getFragments().get(0);
        StandInSession.until(() -> dialog.getView() != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(Person.texts(dialog.requireView()).contains(activity.getString(R.string.ask_user_feedback_question)));
        assertEquals(activity.getString(R.string.yes), Person.read(dialog.yesReview));
        assertEquals(activity.getString(R.string.no), Person.read(dialog.noReview));

        Person.tap(dialog.yesReview);
        StandInSession.until(() -> activity.getSupportFragmentManager().getFragments().isEmpty());
        assertTrue(counters(activity).getBoolean("rateclicked", false));
    }

    /** Once "yes" was clicked the member is not asked again, however much the app is used. */
    @Test
    public void ratedAppIsNotAskedAgain() throws Exception {
        session.signIn("rated@example.org");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        counters(activity).edit().putLong("launch_count", 10).putLong("time_spent", 6000).putLong("read_count", 3)
                .putLong("date_firstlaunch", 1).putBoolean("rateclicked", true).commit();

        CommonUtils.maybeShowRateDialog(activity);
        StandInSession.until(() -> true);
        assertTrue(activity.getSupportFragmentManager().getFragments().isEmpty());
    }
}
