package app.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.help.HelpFormFragment;
import app.help.SubscribeTitlesFragment;
import app.network.Person;
import app.network.StandInSession;
import app.payment.ui.IssueTitleViewHolder;
import app.payment.SubscriptionFlow;

import com.bellador.app.R;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * J41, help: the support panel (CustomerSupportFragment, added as the help button adds it) offers a bug report and a
 * feature request under its title and closes from its close icon; the subscription help form, reached from its list
 * of issues, sends a filled report from its send button and closes.
 */
@RunWith(RobolectricTestRunner.class)
public class SupportPanelTest {
    @Rule
    public final StandInSession session = new StandInSession();

    private static <T extends Fragment> T shown(FragmentActivity activity, Class<T> type) {
        StandInSession.until(() -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> type.isInstance(f) && f.getView() != null));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        return type.cast(activity.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get());
    }

    @Test
    public void supportPanelShowsItsChoicesAndCloses() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new CustomerSupportFragment(), "CustomerSupportFragment").commitNow();
        CustomerSupportFragment panel = shown(activity, CustomerSupportFragment.class);

        assertEquals(activity.getString(R.string.contact_support), Person.read(panel.requireView().findViewById(R.id.title)));
        assertEquals(activity.getString(R.string.report_bug), Person.read(panel.binding.panel.reportBugText));
        assertEquals(activity.getString(R.string.report_enhancement), Person.read(panel.binding.panel.reportEnhancementText));
        assertEquals(View.GONE, panel.binding.panel.continueChatContainer.getVisibility()); // no chat yet

        Person.tap(panel.binding.panel.closeIcon);
        StandInSession.until(() -> activity.getSupportFragmentManager().findFragmentByTag("CustomerSupportFragment") == null);
    }

    @Test
    public void helpFormSendsAFilledReportAndCloses() throws Exception {
        session.signIn("help@example.org");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SubscriptionFlow.showSubscriptionFragment(activity);
        SubscribeTitlesFragment issues = shown(activity, SubscribeTitlesFragment.class);
        RecyclerView list = issues.bi.list;
        list.scrollToPosition(3);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        IssueTitleViewHolder issue = (IssueTitleViewHolder) list.findViewHolderForAdapterPosition(3);
        assertEquals(SubscriptionFlow.getSubscriptionIssues().get(3).getTitle(), Person.read(issue.binding.titleText));
        Person.tap(issue.binding.container);
        HelpFormFragment form = shown(activity, HelpFormFragment.class);

        View send = (View) form.binding.sendButton.getParent();
        assertEquals(activity.getString(R.string.send), Person.read(form.binding.sendButton));
        Person.tap(send); // nothing explained yet: the form stays
        assertTrue(form.isAdded());
        Person.type(form.binding.explainIssueEditText, "The app stopped renewing my plan.");
        Person.type(form.binding.contactField, "1001234567");
        Person.tap(send);
        StandInSession.until(() -> activity.getSupportFragmentManager().getFragments().stream().noneMatch(HelpFormFragment.class::isInstance));
    }
}
