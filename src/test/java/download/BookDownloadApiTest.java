package download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.download.RequestTag;
import app.http.ApiConverterFactory;
import app.network.ApiFactory;
import app.network.ApiService;

import backend.StandInBackend;

import com.bellador.app.model.api.response.book.DownloadBookUrlResponse;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * E-book download (J18): ApiService asks the backend stand-in for an edition's download URL (the sample
 * path, as DownloadWorker does for a paid book and a member who is not subscribed), then fetches the file
 * through downloadBook(@Url). Behind the signing interceptor, whose native secrets library stays shut.
 */
@RunWith(RobolectricTestRunner.class)
public class BookDownloadApiTest {
    private StandInBackend backend;
    private ApiService api;

    @Before
    public void startBackend() throws Exception {
        backend = StandInBackend.start(0);
        System.setProperty("bellador.api.baseUrl", backend.baseUrl());
        api = new Retrofit.Builder()
                .baseUrl(ApiFactory.baseUrl())
                .client(new OkHttpClient())
                .addConverterFactory(new ApiConverterFactory())
                .addConverterFactory(GsonConverterFactory.create(xr.AliasNaming.gson()))
                .build()
                .create(ApiService.class);
    }

    @After
    public void stopBackend() {
        System.clearProperty("bellador.api.baseUrl");
        ApiFactory.defaultApi = null;
        backend.stop();
    }

    @Test
    public void sampleUrlLeadsToTheWholeFileAndAMissingFileIsAnError() throws Exception {
        Response<DownloadBookUrlResponse> url = api.getBookDownloadUrl(1001L, true, false).execute();
        assertTrue(url.isSuccessful());
        DownloadBookUrlResponse info = url.body();
        assertTrue(info.getUrl(), info.getUrl().startsWith(backend.baseUrl()));

        Response<ResponseBody> file = api.downloadBook(info.getUrl(), new RequestTag() { }).execute();
        assertTrue(file.isSuccessful());
        byte[] bytes = file.body().bytes();
        assertEquals(info.getFileSize().longValue(), bytes.length);

        // The audiobook edition has no e-book file: the request fails instead of giving a URL.
        Response<DownloadBookUrlResponse> none = api.getBookDownloadUrl(1005L, true, false).execute();
        assertFalse(none.isSuccessful());
        assertEquals(404, none.code());
    }
}
