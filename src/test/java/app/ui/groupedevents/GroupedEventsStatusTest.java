package app.ui.groupedevents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.HomeScreenBinding;
import app.genericpage.GenericDetailsFragment;
import app.genericpage.GenericPageKind;
import app.network.Person;
import app.network.StandInSession;
import app.ui.events.EventDetailsViewHolder;

import com.bellador.app.R;
import com.bellador.app.ui.activities.main_content.MainTabbedActivity;
import com.bellador.app.ui.activities.main_content.MainTabs;
import com.bellador.app.ui.custom_view.fab.BelladorDraggableFloatingActionButton;

import contest.ContestCache;


import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Grouped events: the events screen (GroupedEventsFragment, which the main screen's events button opens) lists
 * the group's activities; an activity's card opens its details page (GenericDetailsFragment,
 * kind activity), whose header shares its link and whose buttons open their links: a content page, whose header shares its link and whose BackLink button
 * goes back to the activity.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupedEventsStatusTest {
    @Rule
    public final StandInSession session = new StandInSession();

    private static List<GenericDetailsFragment> details(FragmentActivity activity) {
        return activity.getSupportFragmentManager().getFragments().stream()
                .filter(GenericDetailsFragment.class::isInstance).map(GenericDetailsFragment.class::cast).collect(Collectors.toList());
    }

    /** The page on top once loaded and drawn. */
    private static GenericDetailsFragment page(FragmentActivity activity, int count) {
        StandInSession.until(() -> details(activity).size() == count && details(activity).get(count - 1).binding != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return details(activity).get(count - 1);
    }

    /** The events screen, which the main screen's floating events button opens, then the first activity's card. */
    private static GenericDetailsFragment openTalk(FragmentActivity activity) {
        BelladorDraggableFloatingActionButton button = ((MainTabbedActivity) activity).tabsController.getFab();
        StandInSession.until(() -> ((MainTabbedActivity) activity).floatingButton != null && button.isShown());
        assertEquals("Book fair", Person.read(button.floatingButtonText)); // the group's button title
        Person.tap(button.floatingButton); // the only button: its tap opens the events screen
        StandInSession.until(() -> activity.getSupportFragmentManager().findFragmentByTag("GroupedEventsFragment") != null);
        GroupedEventsFragment events = (GroupedEventsFragment) activity.getSupportFragmentManager().findFragmentByTag("GroupedEventsFragment");
        StandInSession.until(() -> events.getViewModel$bellador_app().groupedEvents != null);
        RecyclerView list = ((HomeScreenBinding) events.requireBinding()).chaptersList;
        StandInSession.until(() -> list.findViewHolderForAdapterPosition(1) != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        EventDetailsViewHolder card = (EventDetailsViewHolder) list.findViewHolderForAdapterPosition(0);
        assertEquals("An evening with the author of The Well.", Person.read(card.binding.title));
        assertEquals("Poems read aloud.", Person.read(((EventDetailsViewHolder) list.findViewHolderForAdapterPosition(1)).binding.title));
        Person.tap(card.binding.container);
        GenericDetailsFragment talk = page(activity, 1);
        StandInSession.until(() -> talk.binding.subtitleView.getText().length() > 0); // the activity's details loaded
        assertEquals("An evening with the author of The Well.", Person.read(talk.binding.subtitleView));
        return talk;
    }

    /** The home tab of the main screen, on a day the stand-in runs the book fair and no contest. */
    private FragmentActivity openMain() {
        session.backend.seed.getAsJsonArray("contests").get(0).getAsJsonObject().addProperty("status", 2);
        ContestCache.currentContest = null; // a contest an earlier screen loaded
        return new MainTabs(2).main.get();
    }

    @Test
    public void anActivityOpensItsPageAndItsButtonsTheContentPageAndBack() throws Exception {
        session.signIn("events@example.org");
        FragmentActivity activity = openMain();
        GenericDetailsFragment talk = openTalk(activity);
        Person.tap(talk.binding.headerView.root.findViewById(R.id.share_button)); // the talk's header shares its link
        assertEquals("https://www.bellador.com/activities/talk-1",
                ((Intent) shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        TextView guide = (TextView) talk.binding.actionContainer.getChildAt(0);
        assertEquals("Fair guide", Person.read(guide));
        Person.tap(guide);
        GenericDetailsFragment page = page(activity, 2);
        assertEquals(GenericPageKind.content, page.getViewModel().getPageKind());
        StandInSession.until(() -> page.binding.subtitleView.getText().length() > 0);
        assertEquals("Fair guide", Person.read(page.binding.titleView));
        assertEquals("Halls open at ten.", Person.read(page.binding.subtitleView));

        // Its header's share button shares the page's link.
        Person.tap(page.binding.headerView.root.findViewById(R.id.share_button));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("https://www.bellador.com/dyanamiccontentpages/fair-guide",
                ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        // The content page's BackLink button takes the person back to the activity's page.
        Person.tap(page.binding.actionContainer.getChildAt(0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(List.of(talk), details(activity));
        assertEquals("An evening with the author of The Well.", Person.read(talk.binding.subtitleView));
    }

    @Test
    public void aButtonToAMissingPageOpensAnEmptyPage() throws Exception {
        session.signIn("events@example.org");
        FragmentActivity activity = openMain();
        GenericDetailsFragment talk = openTalk(activity);
        Person.tap(talk.binding.actionContainer.getChildAt(1)); // last year's programme, which the server no longer has
        GenericDetailsFragment page = page(activity, 2);
        long settle = System.currentTimeMillis() + 1000;
        StandInSession.until(() -> System.currentTimeMillis() > settle);
        assertNull(page.getViewModel().genericPageDetails);
        assertEquals(0, page.binding.subtitleView.getText().length());
        assertFalse(Person.sees(page.binding.headerView.root.findViewById(R.id.share_button))); // nothing to share
    }
}
