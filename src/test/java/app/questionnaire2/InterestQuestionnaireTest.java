package app.questionnaire2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.network.Person;
import app.network.StandInSession;

import com.bellador.app.R;
import com.bellador.app.ui.activities.main_content.MainTabbedActivity;
import com.bellador.app.ui.fragments.base.SuccessStatusFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Interest questionnaire, opened first on the tabs' screen (its extra shouldShowQuestionnaireScreen): the most
 * downloaded categories fill the first page; a picked category enables "continue", which opens the page of its
 * sub-categories; a picked sub-category is saved as the member's liked categories and the success screen shows.
 * With no category picked, "continue" stays disabled, from the start, and looks it; the chips stand apart.
 */
@RunWith(RobolectricTestRunner.class)
public class InterestQuestionnaireTest {
    @Rule
    public final StandInSession session = new StandInSession();

    /** The tabs' screen opened with the questionnaire first, as the app opens it, its categories loaded. */
    private static FragmentActivity openQuestionnaire() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainTabbedActivity.class).putExtra("shouldShowQuestionnaireScreen", true);
        FragmentActivity activity = Robolectric.buildActivity(MainTabbedActivity.class, intent).setup().get();
        StandInSession.until(() -> activity.getSupportFragmentManager().findFragmentByTag("f0") != null);
        return activity;
    }

    private static RecyclerView list(FragmentActivity activity, String page, int id) {
        return activity.getSupportFragmentManager().findFragmentByTag(page).requireView().findViewById(id);
    }

    /** Taps the row (or chip) that shows text in the list. */
    private static void tapText(FragmentActivity activity, View list, String text) {
        View row = find(list, text);
        assertTrue(text + " is not shown", row != null);
        Person.tap(row);
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            for (View v = view; v != null; v = (View) v.getParent()) if (v.hasOnClickListeners()) return v;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = find(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void pickedCategoriesAreSavedAndTheSuccessScreenShows() throws Exception {
        session.signIn("picks@example.org");
        FragmentActivity activity = openQuestionnaire();
        ViewPager2 pager = activity.findViewById(R.id.questionnaireViewPager);
        assertTrue(pager.getHeight() > 500);

        tapText(activity, list(activity, "f0", R.id.questionnaireMainRV), "Novels");
        View next = activity.getSupportFragmentManager().findFragmentByTag("f0").requireView().findViewById(R.id.continueButton);
        assertTrue(next.isEnabled());
        Person.tap(next);
        StandInSession.until(() -> pager.getCurrentItem() == 1);

        RecyclerView subs = list(activity, "f1", R.id.questionnaireSubRV);
        assertTrue(subs.getHeight() > 0);
        tapText(activity, subs, "Short stories");
        Person.tap(activity.getSupportFragmentManager().findFragmentByTag("f1").requireView().findViewById(R.id.continueButton));
        StandInSession.until(() -> activity.getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof SuccessStatusFragment);
        SuccessStatusFragment success = (SuccessStatusFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertEquals(activity.getString(R.string.questionnaire_success_header), Person.read(success.bi.titleText));
        // Sent: the main category picked, then the sub-category picked (Novels 1, Short stories 4 in the seed).
        assertEquals(java.util.List.of(1L, 4L), session.backend.likedCategories("picks@example.org"));
    }

    @Test
    public void withNoCategoryPickedContinueStaysDisabled() throws Exception {
        session.signIn("undecided@example.org");
        FragmentActivity activity = openQuestionnaire();
        RecyclerView main = list(activity, "f0", R.id.questionnaireMainRV);
        View next = activity.getSupportFragmentManager().findFragmentByTag("f0").requireView().findViewById(R.id.continueButton);
        assertFalse(next.isEnabled());
        android.graphics.drawable.Drawable disabledLook = next.getBackground().getCurrent();
        tapText(activity, main, "History");
        assertTrue(next.isEnabled());
        assertNotSame(disabledLook, next.getBackground().getCurrent()); // it looks tappable now
        // The chips stand apart: the first one's box, a pixel wider each way, meets not the second's.
        android.graphics.Rect first = new android.graphics.Rect(), second = new android.graphics.Rect();
        main.getChildAt(0).findViewById(R.id.categoryContainer).getGlobalVisibleRect(first);
        main.getChildAt(1).findViewById(R.id.categoryContainer).getGlobalVisibleRect(second);
        first.inset(-1, -1);
        assertFalse(android.graphics.Rect.intersects(first, second));
        tapText(activity, main, "History");
        assertFalse(next.isEnabled());
    }
}
