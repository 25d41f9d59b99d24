package app.category.state;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.network.Person;
import app.network.StandInSession;
import app.profile.ProfileFragment;
import com.bellador.app.ui.activities.main_content.MainTabs;

import com.bellador.app.model.api.request.library.AddBookToLisRequest;
import com.bellador.app.model.api.response.profile.states.TargetsProgress;
import com.bellador.app.model.api.response.reading_goal.EditReadingGoalRequest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The yearly reading goal: the profile tab's goal panel shows the member's goal and the books read toward it;
 * its change button opens the editor with the old goal, whose change button sends the typed goal, which the server
 * keeps, and the editor closes on the profile, which shows the new goal. Without a goal the panel offers to set one;
 * an empty goal is refused with its toast, and cancel leaves the goal unset.
 */
@RunWith(RobolectricTestRunner.class)
public class ReadingGoalEditTest {
    @Rule
    public final StandInSession session = new StandInSession();

    private TargetsProgress goal() throws Exception {
        return session.api.getReadingStats("").execute().body().getResult().getTargetsProgress();
    }

    /** The editor the profile's goal panel opened. */
    private static EditYearlyGoalFragment editor(MainTabs tab) {
        EditYearlyGoalFragment editor = tab.over(EditYearlyGoalFragment.class);
        StandInSession.until(() -> editor.bi != null);
        return editor;
    }

    private static void untilClosed(MainTabs tab) {
        StandInSession.until(() -> tab.main.get().getSupportFragmentManager().getBackStackEntryCount() == 0);
    }

    @Test
    public void theGoalPanelShowsTheGoalAndItsEditorChangesIt() throws Exception {
        session.signIn("goal@example.org");
        session.api.addReadingList(new AddBookToLisRequest(101, 1001, 2)).execute();
        session.api.updateYearlyTarget(new EditReadingGoalRequest(12)).execute();
        MainTabs tab = new MainTabs(4);
        ProfileFragment profile = (ProfileFragment) tab.tab;
        StandInSession.until(() -> "12".contentEquals(profile.bi.titleText.getText()));
        assertEquals("1", Person.read(profile.bi.pointsText));
        assertEquals("12", Person.read(profile.bi.titleText));

        Person.tap(profile.bi.tabsContainer);
        EditYearlyGoalFragment goal = editor(tab);
        assertEquals("12", Person.read(goal.getBinding().inputField));
        Person.type(goal.getBinding().inputField, "24");
        Person.tap(goal.getBinding().changeButton);
        untilClosed(tab);
        assertEquals(Integer.valueOf(24), goal().getTarget());
        assertEquals(Integer.valueOf(1), goal().getTotalReadBooks());
        StandInSession.until(() -> "24".contentEquals(profile.bi.titleText.getText()));
        assertEquals("24", Person.read(profile.bi.titleText));
        tab.close();
    }

    @Test
    public void anEmptyGoalIsRefusedAndCancelKeepsNone() throws Exception {
        session.signIn("goal@example.org");
        MainTabs tab = new MainTabs(4);
        ProfileFragment profile = (ProfileFragment) tab.tab;
        StandInSession.until(() -> Person.sees(profile.bi.editButton));
        Person.tap(profile.bi.editButton);
        EditYearlyGoalFragment goal = editor(tab);

        Person.type(goal.getBinding().inputField, "");
        Person.tap(goal.getBinding().changeButton);
        StandInSession.until(() -> "الرجاء إدخال رقم!".equals(ShadowToast.getTextOfLatestToast()));

        Person.tap(goal.getBinding().cancelButton);
        untilClosed(tab);
        assertNull(goal().getTarget());
        tab.close();
    }
}
