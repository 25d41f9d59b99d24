/*
 * Follows the donation card on the home tab from start to end: a reading session sent through the
 * app's request dispatcher raises the campaign total, the home card shows the resulting donation
 * count, its share button opens the share sheet with hours and donations, and the sheet's share
 * button starts a chooser. Each step waits with StandInSession.until for asynchronous work before
 * it reads views or taps, so the order of the steps matters.
 */
package app.donation.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.PointItemBinding;
import app.donation.share.DonationShareFragment;
import app.mainpage.MainFragment;
import app.network.Person;
import app.network.StandInSession;
import app.offline.dispatch.EmptySuccessCallback;
import app.offline.dispatch.OfflineRequestDispatchModel;
import app.offline.dispatch.PersistentNetworkDispatcher;

import com.bellador.app.ui.activities.main_content.MainTabbedActivity;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The donation campaign: the home tab's donation card (HomeAdapter, row 101) shows how many donations the members'
 * reading hours have completed; its share button (ActionClickListener, action 4) opens the share sheet
 * (DonationShareFragment) with the card's campaign and that count; the sheet's share button hands the saved card image
 * to a share screen.
 */
@RunWith(RobolectricTestRunner.class)
public class DonationCampaignTest {
    /**
     * A JUnit rule, so each test gets its own StandInSession, and the session runs around every
     * test method.
     */
    @Rule
    public final StandInSession session = new StandInSession();

    @Test
    public void theHomeCardSharesTheCampaign() throws Exception {
        session.signIn("donor@example.org");
        // Ten hours read: two donations of five hours each are done.
        Map<String, Object> reading = Map.of("sessionDurationInSeconds", 36000);
        // The session goes through the dispatcher instead of calling the api directly, so its
        // effect shows up only later; the wait below covers that delay.
        PersistentNetworkDispatcher.sendRequest(new OfflineRequestDispatchModel("readers/v1/ReadingSessions", 1, List.of(reading), new HashMap<>()),
                EmptySuccessCallback.INSTANCE);
        // 36000 s / 3600 = 10 hours. Long.valueOf(10).equals(...) makes a null total fail the
        // check instead of throwing on unboxing.
        StandInSession.until(() -> Long.valueOf(10).equals(campaignHours()));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainTabbedActivity.class).putExtra("tab_index", 2);
        MainTabbedActivity activity = Robolectric.buildActivity(MainTabbedActivity.class, intent).setup().get();
        // The lookup expects the home page under tag "f2", the page matching the tab_index extra
        // of 2.
        MainFragment home = (MainFragment) activity.getSupportFragmentManager().findFragmentByTag("f2");
        // Both the adapter and its campaign load after setup, so the row index below is only valid
        // once they are present.
        StandInSession.until(() -> home.adapter != null && home.adapter.donationCampaign != null);
        RecyclerView list = (RecyclerView) home.getView();
        // Row type 101 is the donation card. If the adapter has no such row, indexOf returns -1
        // and the wait below never finds a holder.
        int row = home.adapter.itemTypes.indexOf(101);
        list.scrollToPosition(row);
        StandInSession.until(() -> list.findViewHolderForAdapterPosition(row) != null);
        // Lets pending main-looper work run, so the card is bound before its text is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        DonationCampaignViewHolder card = (DonationCampaignViewHolder) list.findViewHolderForAdapterPosition(row);
        // Ten hours at five hours per donation gives the "2" shown.
        assertEquals("2", Person.read((TextView) card.binding.sessionsPoints.valueText));

        Person.tap(card.binding.shareCampaign);
        StandInSession.until(() -> activity.getSupportFragmentManager().findFragmentByTag("BaheyaShareBottomSheetFragment") != null
                && ((DonationShareFragment) activity.getSupportFragmentManager().findFragmentByTag("BaheyaShareBottomSheetFragment")).binding != null);
        DonationShareFragment sheet = (DonationShareFragment) activity.getSupportFragmentManager().findFragmentByTag("BaheyaShareBottomSheetFragment");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the sheet slides up
        // The first point is the hour total (10) and the second is the donation count (2),
        // matching the card.
        assertEquals("10", Person.read((TextView) ((PointItemBinding) sheet.binding.firstPointLayout).pointValue));
        assertEquals("2", Person.read((TextView) ((PointItemBinding) sheet.binding.secondPointLayout).pointValue));
        Person.tap(sheet.binding.shareNowButton);
        StandInSession.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The chooser wraps an ACTION_SEND intent, and that intent must carry a stream extra for
        // the saved card image.
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    /**
     * Reads the campaign total through a synchronous api call. The checked IOException is rethrown
     * as an AssertionError so that this method can run inside the until lambda.
     */
    private Long campaignHours() {
        try {
            return session.api.getActiveDonationCampaigns().execute().body().getTotalHoursReadPerUsers();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
