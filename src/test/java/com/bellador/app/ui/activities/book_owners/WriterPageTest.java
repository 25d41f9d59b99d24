package com.bellador.app.ui.activities.book_owners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import app.callback.DispatchingCallback;
import app.network.StandInSession;

import com.bellador.app.model.api.request.abjjadayah.add.AddQuoteRequest;
import com.bellador.app.model.api.request.abjjadayah.add.AddReviewRequest;
import com.bellador.app.model.api.request.book.action.AddRateToBookRequest;
import com.bellador.app.model.api.response.author.WriterDetailsResponse;
import com.bellador.app.model.api.response.content.BooksPaged;

import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Call;

/**
 * J17, an author's page: the details WriterActivity asks for (name, years, the counts of the
 * author's books and of the members' quotes, reviews and ratings of them) and its books tab,
 * through ApiService against the backend stand-in, and the page showing them when they arrive.
 */
@RunWith(RobolectricTestRunner.class)
public class WriterPageTest {
    @Rule
    public final StandInSession session = new StandInSession();

    @Test
    public void authorDetailsCountTheirBooksAndWhatMembersGaveThem() throws Exception {
        session.logIn("fan@example.org");
        assertTrue(session.api.rateBook(new AddRateToBookRequest(104L, 4)).execute().isSuccessful());
        assertTrue(session.api.rateBook(new AddRateToBookRequest(101L, 5)).execute().isSuccessful());
        assertTrue(session.api.addReview(new AddReviewRequest("Seven small rooms.", false, false, 104)).execute().isSuccessful());
        assertTrue(session.api.addQuote(new AddQuoteRequest("Nobody spoke.", 11, false, 101)).execute().isSuccessful());
        // Another author's book counts for them alone.
        assertTrue(session.api.rateBook(new AddRateToBookRequest(102L, 1)).execute().isSuccessful());

        // The details WriterActivity asks for with its "writerIDArg", read through the getters its page reads.
        WriterDetailsResponse writer = session.api.getWriterDetails(11L).execute().body();
        assertEquals("Salma Haddad", writer.getName());
        assertEquals("1961", writer.getBirthYear());
        assertEquals(3, writer.getBooksCount());
        assertEquals(1, writer.getQuotesCount());
        assertEquals(1, writer.getReviewsCount());
        assertEquals(4.5, writer.getAverageRating(), 0.0);

        // WriterActivity shows them when they arrive: the name, and the sections pager at 67% of the screen's height.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WriterActivity.class).putExtra("writerIDArg", 11L);
        // Created and started: resume is where the secrets gate stops every screen (RtlBaseActivity.onResume).
        WriterActivity page = Robolectric.buildActivity(WriterActivity.class, intent).create().start().get();
        Call<WriterDetailsResponse> details = session.api.getWriterDetails(11L);
        new DispatchingCallback<WriterDetailsResponse>(page, 0).onResponse(details, details.execute());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Salma Haddad", page.getBinding().writerName.getText().toString());
        double height = page.getResources().getDisplayMetrics().heightPixels;
        assertEquals((int) (height - 0.33 * height), page.getBinding().viewPager.getLayoutParams().height);

        // The books tab: the author's books, paged from 1, as many as the page's books count.
        BooksPaged books = session.api.getBooksPaged(null, 20, 1, null, Collections.singletonList(11L), null, null).execute().body().result;
        assertEquals(writer.getBooksCount(), books.getTotalItems());

        assertEquals(404, session.api.getWriterDetails(99L).execute().code());
    }
}
