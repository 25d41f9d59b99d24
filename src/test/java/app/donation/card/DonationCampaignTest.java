package app.donation.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.network.StandInSession;

import com.bellador.app.model.api.response.donation_campaign.DonationCampaignResponse;
import com.bellador.app.model.common.DonationSessionModel;
import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J44, the donation campaign: members' reading sessions, sent the way the offline queue replays
 * them (postRawRequest to readers/v1/ReadingSessions, a list of one session), fill the active
 * campaign the home page fetches; the response's own getDonationList gives the progress the
 * donation card draws, one item per donation. Through ApiService against the backend stand-in,
 * behind the native signing library.
 */
@RunWith(RobolectricTestRunner.class)
public class DonationCampaignTest {
    @Rule
    public final StandInSession session = new StandInSession();

    private void read(String name, long seconds) throws Exception {
        session.logIn(name + "@example.org");
        JsonObject reading = new JsonObject();
        reading.addProperty("bookId", 101);
        reading.addProperty("sessionDurationInSeconds", seconds);
        reading.addProperty("isSample", false);
        assertTrue(session.api.postRawRequest("readers/v1/ReadingSessions", Collections.singletonList(reading), Collections.emptyMap(), UUID.randomUUID().toString())
                .execute().isSuccessful());
    }

    @Test
    public void readingHoursFillTheCampaignsDonations() throws Exception {
        read("early", 3 * 3600);
        read("late", 4 * 3600 + 1800);

        DonationCampaignResponse campaign = session.api.getActiveDonationCampaigns().execute().body();
        assertTrue(campaign.isActive());
        assertTrue(campaign.isUserEnrolled());
        assertFalse(campaign.isCampaignDone());
        assertEquals(Long.valueOf(7), campaign.getTotalHoursReadPerUsers());

        // Five hours a donation, four at most: one full, the second at 40 %.
        List<DonationSessionModel> donations = campaign.getDonationList("Session");
        assertEquals(4, donations.size());
        assertEquals(100, donations.get(0).getProgress());
        assertEquals(40, donations.get(1).getProgress());
        assertEquals(0, donations.get(2).getProgress());
        assertEquals("2", donations.get(1).getBody());

        session.logIn("idle@example.org");
        assertFalse(session.api.getActiveDonationCampaigns().execute().body().isUserEnrolled());
    }
}
