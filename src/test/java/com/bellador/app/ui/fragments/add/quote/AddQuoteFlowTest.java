package com.bellador.app.ui.fragments.add.quote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import addquote.AddQuoteViewModel;
import addquote.OnBookLoaded;
import addquote.OnQuoteSubmitted;
import addquote.OnRequestSucceeded;
import addquote.QuoteResultHandler;

import app.network.StandInSession;

import app.persistence.ReaderUtils;

import com.bellador.app.R;
import com.bellador.app.model.api.request.abjjadayah.add.AddQuoteRequest;
import com.bellador.app.model.api.request.book.BookSampleInfoBody;
import com.bellador.app.model.api.request.profile.action.FollowBookRequest;
import com.bellador.app.model.api.response.book.BookInfoResponse;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * J15, quote a book: AddQuotePostFragment's three requests (the book, publish, follow), sent the
 * way the fragment sends them (ReaderUtils.enqueueLogRequest under the view model's tag) with its
 * QuoteResultHandler codes, carry the answers into AddQuoteViewModel's state. The fragment's own
 * client stops at the native signing library, so the calls go out behind it to the backend
 * stand-in, which then counts the quote on the book and has the member follow it; the open
 * screen shows each state: the book and the quote, the follow, and closes once published.
 */
@RunWith(RobolectricTestRunner.class)
public class AddQuoteFlowTest {
    @Rule
    public final StandInSession session = new StandInSession();

    private static void await(AddQuoteViewModel model, Class<?> state) throws InterruptedException {
        long until = System.currentTimeMillis() + 10_000;
        while (!state.isInstance(model.state.getValue()) && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(String.valueOf(model.state.getValue()), state.isInstance(model.state.getValue()));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void memberQuotesABookAndFollowsIt() throws Exception {
        session.logIn("quoter@example.org");
        Bundle args = new Bundle();
        args.putString("bookIdArg", "104");
        args.putString("quoteARg", "Every door of the house opened onto another year.");
        AddQuotePostFragment screen = new AddQuotePostFragment();
        screen.setArguments(args);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        AddQuoteViewModel model = screen.getViewModel();

        ReaderUtils.enqueueLogRequest(session.api.getBookInfo(new BookSampleInfoBody(model.bookId)), 7, model.tag, new QuoteResultHandler(model, 2));
        await(model, OnBookLoaded.class);
        assertEquals("Seven Doors", model.getBook().getTitle());
        assertEquals(Long.valueOf(11), model.getBook().getAuthorId());
        assertFalse(Boolean.TRUE.equals(model.getBook().getMemberFollowsBook()));
        assertEquals("Seven Doors", ((TextView) screen.requireView().findViewById(R.id.title)).getText().toString());
        assertEquals(model.quoteText, screen.bi.labelText.getText().toString());
        assertFalse(screen.bi.toggleButton.isChecked());

        ReaderUtils.enqueueLogRequest(session.api.addQuote(new AddQuoteRequest(model.quoteText, model.getBook().getAuthorId(), false, model.getBook().getBookId())),
                8, model.tag, new QuoteResultHandler(model, 0));
        await(model, OnRequestSucceeded.class);
        assertTrue(activity.isFinishing());

        ReaderUtils.enqueueLogRequest(session.api.followBook(new FollowBookRequest(model.getBook().getBookId())), 8, model.tag, new QuoteResultHandler(model, 1));
        await(model, OnQuoteSubmitted.class);
        assertTrue(model.getBook().getMemberFollowsBook());
        assertTrue(screen.bi.toggleButton.isChecked());

        BookInfoResponse book = session.api.getBookInfo(new BookSampleInfoBody("104")).execute().body();
        assertEquals(Long.valueOf(1), book.getAggregates().getQuoteCount());
        assertTrue(book.getMemberFollowsBook());
        // An empty quote is the server's error, not a post.
        assertEquals(400, session.api.addQuote(new AddQuoteRequest(" ", 11, false, 104)).execute().code());
    }
}
