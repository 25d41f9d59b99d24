package app.ui.groupedevents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.HomeScreenBinding;
import app.deeplink.DeepLinkRouter;
import app.genericpage.GenericDetailsFragment;
import app.genericpage.GenericPageKind;
import app.network.Person;
import app.network.StandInSession;
import app.ui.events.EventDetailsViewHolder;

import com.bellador.app.model.api.response.grouped_events.Buttons;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * J43, grouped events: GroupedEventsFragment loads the active group of events with its lists of activities; an event
 * opens its details page (GenericDetailsFragment, kind activity), whose button links to a content page that opens as
 * the app opens such a link. The list shows the activities' cards and each page its texts.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupedEventsStatusTest {
    @Rule
    public final StandInSession session = new StandInSession();

    private static List<GenericDetailsFragment> details(FragmentActivity activity) {
        return activity.getSupportFragmentManager().getFragments().stream()
                .filter(GenericDetailsFragment.class::isInstance).map(GenericDetailsFragment.class::cast).collect(Collectors.toList());
    }

    private static GroupedEventsFragment openEvents(FragmentActivity activity) {
        GroupedEventsFragment events = new GroupedEventsFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, events, "GroupedEventsFragment").commitNow();
        StandInSession.until(() -> events.getViewModel$bellador_app().groupedEvents != null);
        return events;
    }

    @Test
    public void anEventOpensItsDetailsAndItsButtonTheContentPage() throws Exception {
        session.signIn("events@example.org");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        GroupedEventsFragment events = openEvents(activity);
        assertEquals("Book fair week", events.getViewModel$bellador_app().groupedEvents.getName());
        assertEquals(2, events.getViewModel$bellador_app().groupedEvents.getActivityLists().get(0).getActivities().size());

        // The list shows each activity of the group as a card with its description; the first card opens its page.
        RecyclerView list = ((HomeScreenBinding) events.requireBinding()).chaptersList;
        StandInSession.until(() -> list.findViewHolderForAdapterPosition(1) != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        EventDetailsViewHolder card = (EventDetailsViewHolder) list.findViewHolderForAdapterPosition(0);
        assertEquals("An evening with the author of The Well.", Person.read(card.binding.title));
        assertEquals("Poems read aloud.", Person.read(((EventDetailsViewHolder) list.findViewHolderForAdapterPosition(1)).binding.title));
        Person.tap(card.binding.container);
        StandInSession.until(() -> details(activity).size() == 1 && details(activity).get(0).getViewModel().genericPageDetails != null);
        GenericDetailsFragment talk = details(activity).get(0);
        assertEquals("Meet the author", talk.getViewModel().genericPageDetails.title);
        StandInSession.until(() -> talk.binding.subtitleView.getText().length() > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals("An evening with the author of The Well.", Person.read(talk.binding.subtitleView));

        Buttons guide = (Buttons) talk.getViewModel().genericPageDetails.buttons.get(0);
        DeepLinkRouter.handleDeepLink(Uri.parse(guide.getLink()), false, null, false, null, 0x10);
        StandInSession.until(() -> details(activity).size() == 2 && details(activity).get(1).getViewModel().genericPageDetails != null);
        GenericDetailsFragment page = details(activity).get(1);
        assertEquals(GenericPageKind.content, page.getViewModel().getPageKind());
        assertEquals("Fair guide", page.getViewModel().genericPageDetails.title);
        StandInSession.until(() -> page.binding.subtitleView.getText().length() > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals("Fair guide", Person.read(page.binding.titleView));
        assertEquals("Halls open at ten.", Person.read(page.binding.subtitleView));
    }

    @Test
    public void anUnknownEventLeavesItsPageEmpty() throws Exception {
        session.signIn("events@example.org");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        GroupedEventsFragment events = openEvents(activity);
        events.onEventClicked("no-such-talk", "talk");
        StandInSession.until(() -> details(activity).size() == 1 && details(activity).get(0).getView() != null);
        long settle = System.currentTimeMillis() + 1000;
        StandInSession.until(() -> System.currentTimeMillis() > settle);
        assertNull(details(activity).get(0).getViewModel().genericPageDetails);
        assertEquals(0, details(activity).get(0).binding.subtitleView.getText().length());
    }
}
