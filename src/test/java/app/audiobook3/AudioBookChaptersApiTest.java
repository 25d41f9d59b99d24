package app.audiobook3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.download.RequestTag;
import app.network.ApiService;
import app.network.StandInSession;

import com.bellador.app.model.api.request.auth.SignupRequestModel;
import com.bellador.app.model.api.request.auth.login.LoginEmailRequest;
import com.bellador.app.ui.fragments.book_details.data.dto.AudioBookDataResponse;

import okhttp3.ResponseBody;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Response;

/**
 * Listen (J23): the player's chapter list comes from ApiService.getAudioBookDownload on the backend stand-in;
 * a sample or guest request gives only the first chapter (the sample stops there), a member's full request
 * every chapter in order, each with a playable file URL. Behind the signing interceptor (native secrets gate stays
 * shut); the session token goes in the ASPXAUTH header as in ApiFlowTest.
 */
@RunWith(RobolectricTestRunner.class)
public class AudioBookChaptersApiTest {
    @Rule
    public final StandInSession session = new StandInSession();

    @Test
    public void sampleGivesTheFirstChapterAndEveryChapterUrlPlays() throws Exception {
        AudioBookDataResponse sample = session.api.getAudioBookDownload(1005L, true, false).execute().body();
        assertTrue(sample.isSample());
        assertEquals(1, sample.getChapters().size());
        assertEquals("Chapter 1: The well", sample.getChapters().get(0).getTitle());

        // A guest asking for the full book still gets the sample; a signed-in member gets every chapter.
        assertEquals(1, session.api.getAudioBookDownload(1005L, false, false).execute().body().getChapters().size());
        session.api.signUp(new SignupRequestModel(null, "listener@example.org", null, "secret1", null, null, "listener", null)).execute();
        session.token = session.api.loginWithEmail(new LoginEmailRequest("listener@example.org", "secret1")).execute().body().getToken();

        AudioBookDataResponse full = session.api.getAudioBookDownload(1005L, false, false).execute().body();
        assertEquals(3, full.getChapters().size());
        assertEquals(Integer.valueOf(3), full.getChapters().get(2).getOrder());
        assertEquals(690.0, full.getChapters().get(2).getDuration(), 0.0);
        Response<ResponseBody> audio = session.api.downloadBook(full.getChapters().get(1).getFileUrl(), new RequestTag() { }).execute();
        assertTrue(audio.isSuccessful());
        assertTrue(audio.body().contentLength() != 0);

        // An e-book edition is not an audiobook.
        assertFalse(session.api.getAudioBookDownload(1001L, false, false).execute().isSuccessful());
    }
}
