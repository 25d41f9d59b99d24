package app.support;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.help.HelpFormFragment;
import app.help.SubscribeTitlesFragment;
import app.network.StandInSession;
import app.payment.SubscriptionFlow;

import com.bellador.app.R;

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
        StandInSession.until(() -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(type::isInstance));
        return type.cast(activity.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get());
    }

    @Test
    public void supportPanelShowsItsChoicesAndCloses() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new CustomerSupportFragment(), "CustomerSupportFragment").commitNow();
        CustomerSupportFragment panel = shown(activity, CustomerSupportFragment.class);

        assertEquals(activity.getString(R.string.contact_support), ((TextView) panel.requireView().findViewById(R.id.title)).getText().toString());
        assertEquals(activity.getString(R.string.report_bug), panel.binding.panel.reportBugText.getText().toString());
        assertEquals(activity.getString(R.string.report_enhancement), panel.binding.panel.reportEnhancementText.getText().toString());
        assertEquals(View.GONE, panel.binding.panel.continueChatContainer.getVisibility()); // no chat yet

        panel.binding.panel.closeIcon.performClick();
        StandInSession.until(() -> activity.getSupportFragmentManager().findFragmentByTag("CustomerSupportFragment") == null);
    }

    @Test
    public void helpFormSendsAFilledReportAndCloses() throws Exception {
        session.signIn("help@example.org");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SubscriptionFlow.showSubscriptionFragment(activity);
        SubscribeTitlesFragment issues = shown(activity, SubscribeTitlesFragment.class);
        issues.onIssueSelected(SubscriptionFlow.getSubscriptionIssues().get(3));
        HelpFormFragment form = shown(activity, HelpFormFragment.class);

        form.binding.explainIssueEditText.setText("The app stopped renewing my plan.");
        form.binding.contactField.setText("1001234567");
        View send = (View) form.binding.sendButton.getParent();
        assertEquals(activity.getString(R.string.send), form.binding.sendButton.getText().toString());
        send.performClick();
        StandInSession.until(() -> activity.getSupportFragmentManager().getFragments().stream().noneMatch(HelpFormFragment.class::isInstance));
    }
}
