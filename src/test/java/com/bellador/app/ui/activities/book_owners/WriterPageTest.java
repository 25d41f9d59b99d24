package com.bellador.app.ui.activities.book_owners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.book.navigation.AppNavigator;
import app.network.StandInSession;
import app.pagination2.LoadMoreAdapter;

import com.bellador.app.model.api.request.abjjadayah.add.AddQuoteRequest;
import com.bellador.app.model.api.response.publisher.PublisherWriterResponse;
import com.bellador.app.model.api.response.quote.WriterQuoteResponse;

import java.util.function.Supplier;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import writer.WriterQuotesFragment;
import writer.WritersFragment;

/**
 * J17, author and publisher pages, opened as AppNavigator opens them: the author's page shows the author and its
 * quotes tab the quotes members took from the author's books; the publisher's page shows the publisher and its
 * authors tab the authors of its books; an unknown publisher's page stays empty.
 */
@RunWith(RobolectricTestRunner.class)
public class WriterPageTest {
    @Rule
    public final StandInSession session = new StandInSession();

    /** The items of the pager's second tab once it has loaded them. */
    private static LoadMoreAdapter secondTab(FragmentActivity page, androidx.viewpager2.widget.ViewPager2 pager) {
        pager.setCurrentItem(1, false);
        Supplier<LoadMoreAdapter> loaded = () -> {
            Fragment tab = page.getSupportFragmentManager().findFragmentByTag("f1");
            LoadMoreAdapter adapter = tab instanceof WriterQuotesFragment ? ((WriterQuotesFragment) tab).loader
                    : tab instanceof WritersFragment ? ((WritersFragment) tab).loader : null;
            return adapter != null && !adapter.items.isEmpty() ? adapter : null;
        };
        StandInSession.until(() -> loaded.get() != null);
        return loaded.get();
    }

    @Test
    public void authorPageListsTheQuotesOfTheirBooksAndPublisherPageItsAuthors() throws Exception {
        session.signIn("fan@example.org");
        assertTrue(session.api.addQuote(new AddQuoteRequest("Nobody spoke.", 11, false, 101)).execute().isSuccessful());
        AppCompatActivity book = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

        AppNavigator.openWriterPage(book, 11L);
        WriterActivity writer = Robolectric.buildActivity(WriterActivity.class, shadowOf(book).getNextStartedActivity()).setup().get();
        StandInSession.until(() -> "Salma Haddad".contentEquals(writer.getBinding().writerName.getText()));
        LoadMoreAdapter quotes = secondTab(writer, writer.getBinding().viewPager);
        assertEquals(1, quotes.items.size());
        assertEquals("Nobody spoke.", ((WriterQuoteResponse) quotes.items.get(0)).toTopQuote().getQuoteText());

        AppNavigator.openPublisherPage(book, 21L);
        PublisherActivity publisher = Robolectric.buildActivity(PublisherActivity.class, shadowOf(book).getNextStartedActivity()).setup().get();
        StandInSession.until(() -> "Cedar House".contentEquals(publisher.getBinding().publisherName.getText()));
        LoadMoreAdapter authors = secondTab(publisher, publisher.getBinding().viewPager);
        assertEquals(2, authors.items.size());
        assertEquals("Salma Haddad", ((PublisherWriterResponse) authors.items.get(0)).getName());
        assertEquals("Layla Nasser", ((PublisherWriterResponse) authors.items.get(1)).getName());
    }

    @Test
    public void anUnknownPublishersPageStaysEmpty() throws Exception {
        session.signIn("fan@example.org");
        AppCompatActivity book = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AppNavigator.openPublisherPage(book, 99L);
        PublisherActivity publisher = Robolectric.buildActivity(PublisherActivity.class, shadowOf(book).getNextStartedActivity()).setup().get();
        // The stand-in's 404 comes back within this time; nothing it sets may show.
        for (long end = System.currentTimeMillis() + 1500; System.currentTimeMillis() < end; Thread.sleep(20)) ShadowLooper.idleMainLooper();

        assertEquals("", publisher.getBinding().publisherName.getText().toString());
        assertEquals(null, publisher.getBinding().viewPager.getAdapter());
        assertEquals(404, session.api.getPublisherDetails(99L).execute().code());
    }
}
