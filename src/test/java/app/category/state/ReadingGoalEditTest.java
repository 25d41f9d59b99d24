package app.category.state;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import app.network.StandInSession;

import com.bellador.app.model.api.request.library.AddBookToLisRequest;
import com.bellador.app.model.api.response.profile.states.TargetsProgress;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * J29, the yearly reading goal: EditYearlyGoalFragment, opened over the content with the old goal as the profile's
 * goal panel opens it; its change button sends the typed goal, which the server keeps and measures the read books
 * against, and the screen closes. An empty goal is refused with its toast, and cancel leaves the goal unset.
 */
@RunWith(RobolectricTestRunner.class)
public class ReadingGoalEditTest {
    @Rule
    public final StandInSession session = new StandInSession();

    private EditYearlyGoalFragment open(FragmentActivity activity) {
        EditYearlyGoalFragment goal = new EditYearlyGoalFragment();
        Bundle args = new Bundle();
        args.putInt("oldTargetArg", 12);
        goal.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, goal).addToBackStack(null).commit();
        StandInSession.until(() -> goal.bi != null);
        return goal;
    }

    private TargetsProgress goal() throws Exception {
        return session.api.getReadingStats("").execute().body().getResult().getTargetsProgress();
    }

    @Test
    public void theChangeButtonSavesTheGoal() throws Exception {
        session.signIn("goal@example.org");
        session.api.addReadingList(new AddBookToLisRequest(101, 1001, 3)).execute();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        EditYearlyGoalFragment goal = open(activity);
        assertEquals("12", goal.getBinding().inputField.getText().toString());

        goal.getBinding().inputField.setText("24");
        goal.getBinding().changeButton.performClick();
        StandInSession.until(() -> activity.getSupportFragmentManager().getBackStackEntryCount() == 0);
        assertEquals(Integer.valueOf(24), goal().getTarget());
        assertEquals(Integer.valueOf(1), goal().getTotalReadBooks());
    }

    @Test
    public void anEmptyGoalIsRefusedAndCancelKeepsNone() throws Exception {
        session.signIn("goal@example.org");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        EditYearlyGoalFragment goal = open(activity);

        goal.getBinding().inputField.setText("");
        goal.getBinding().changeButton.performClick();
        StandInSession.until(() -> "الرجاء إدخال رقم!".equals(ShadowToast.getTextOfLatestToast()));

        goal.getBinding().cancelButton.performClick();
        StandInSession.until(() -> activity.getSupportFragmentManager().getBackStackEntryCount() == 0);
        assertNull(goal().getTarget());
    }
}
