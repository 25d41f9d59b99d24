package download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.download.RequestTag;
import app.network.StandInSession;

import com.bellador.app.model.api.response.book.DownloadBookUrlResponse;

import okhttp3.ResponseBody;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Response;

/**
 * E-book download (J18): ApiService asks the backend stand-in for an edition's download URL (the sample
 * path, as DownloadWorker does for a paid book and a member who is not subscribed), then fetches the file
 * through downloadBook(@Url). Behind the signing interceptor, whose native secrets library stays shut.
 */
@RunWith(RobolectricTestRunner.class)
public class BookDownloadApiTest {
    @Rule
    public final StandInSession session = new StandInSession();

    @Test
    public void sampleUrlLeadsToTheWholeFileAndAMissingFileIsAnError() throws Exception {
        Response<DownloadBookUrlResponse> url = session.api.getBookDownloadUrl(1001L, true, false).execute();
        assertTrue(url.isSuccessful());
        DownloadBookUrlResponse info = url.body();
        assertTrue(info.getUrl(), info.getUrl().startsWith(session.backend.baseUrl()));

        Response<ResponseBody> file = session.api.downloadBook(info.getUrl(), new RequestTag() { }).execute();
        assertTrue(file.isSuccessful());
        byte[] bytes = file.body().bytes();
        assertEquals(info.getFileSize().longValue(), bytes.length);

        // The audiobook edition has no e-book file: the request fails instead of giving a URL.
        Response<DownloadBookUrlResponse> none = session.api.getBookDownloadUrl(1005L, true, false).execute();
        assertFalse(none.isSuccessful());
        assertEquals(404, none.code());
    }
}
