package app.donation.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.adapter.ActionClickListener;
import app.databinding2.BookItemBinding6;
import app.donation.share.DonationShareFragment;
import app.network.Person;
import app.network.StandInSession;

import com.bellador.app.ui.activities.setting.NewSettingsActivity;

import com.bellador.app.model.api.response.donation_campaign.DonationCampaignResponse;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * J44, the donation campaign: the donation card's share button (ActionClickListener, action 4) opens the share sheet
 * (DonationShareFragment) with the card's campaign and its count of completed donations; the sheet shows the
 * campaign's hours and that count, and its share button hands the saved card image to a share screen.
 */
@RunWith(RobolectricTestRunner.class)
public class DonationCampaignTest {
    @Rule
    public final StandInSession session = new StandInSession();

    @Test
    public void shareSheetShowsTheCampaignAndSharesTheCard() throws Exception {
        session.signIn("donor@example.org");
        FragmentActivity activity = Robolectric.buildActivity(NewSettingsActivity.class).setup().get(); // any of the app's screens
        DonationCampaignResponse campaign = session.api.getActiveDonationCampaigns().execute().body(); // the card's campaign

        new ActionClickListener(4, campaign, "2").onClick(new View(activity));
        StandInSession.until(() -> activity.getSupportFragmentManager().findFragmentByTag("BaheyaShareBottomSheetFragment") != null
                && ((DonationShareFragment) activity.getSupportFragmentManager().findFragmentByTag("BaheyaShareBottomSheetFragment")).binding != null);
        DonationShareFragment sheet = (DonationShareFragment) activity.getSupportFragmentManager().findFragmentByTag("BaheyaShareBottomSheetFragment");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the sheet slides up
        assertEquals("0", Person.read((TextView) ((BookItemBinding6) sheet.binding.firstPointLayout).pointValue));
        assertEquals("2", Person.read((TextView) ((BookItemBinding6) sheet.binding.secondPointLayout).pointValue));
        Person.tap(sheet.binding.shareNowButton);
        StandInSession.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
