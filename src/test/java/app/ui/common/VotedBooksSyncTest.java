package app.ui.common;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import app.retry.Offline;

import com.bellador.app.model.api.response.profile.SampleProfile;

import kotlin.coroutines.EmptyCoroutineContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * J45, book voting: after the profile loads, syncVotedBooks fetches the member's voted books while
 * "has_added_voted_books" is unset. That flag is read from the app's secure preference store, which
 * stops at the native secrets gate here, so no vote list is fetched or taken in.
 */
@RunWith(RobolectricTestRunner.class)
public class VotedBooksSyncTest {
    @Test
    public void votedBooksSyncStopsAtTheGate() {
        Context context = RuntimeEnvironment.getApplication();
        Callback<SampleProfile> callback = new Callback<SampleProfile>() {
            @Override
            public void onResponse(Call<SampleProfile> call, Response<SampleProfile> response) {
                fail("a profile answer came without the backend");
            }

            @Override
            public void onFailure(Call<SampleProfile> call, Throwable t) {
                fail("a failure came without a request");
            }
        };
        try {
            kotlinx.coroutines.BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> VotedBooksSyncKt.syncVotedBooks(context, new Offline(), callback, continuation));
            fail("the voted-books flag was read without the native secrets library");
        } catch (Throwable expected) {
            String chain = "";
            for (Throwable t = expected; t != null; t = t.getCause()) chain += t + "\n";
            assertTrue(chain, chain.contains("secrets") || chain.contains("Secrets"));
        }
    }
}
