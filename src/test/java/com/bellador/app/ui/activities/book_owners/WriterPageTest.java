/*
 * Robolectric tests that first write data through the session rule's api, then open screens as a
 * member would and read what they show. Each screen after the first is built from the intent the
 * previous activity recorded, taken with shadowOf(...).getNextStartedActivity(). Each check waits
 * with StandInSession.until for the asynchronous load to fill the views. The secondTab and list
 * helpers find the second tab's list by fragment tag and return null until it exists, so those
 * waits can keep polling them.
 */
package com.bellador.app.ui.activities.book_owners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.bookdetails2.BookDetailsFragment;
import app.book.navigation.AppNavigator;
import app.network.Person;
import app.network.StandInSession;
import app.parcel.ActionSource;
import app.parcel.ActionSourceScreen;

import com.bellador.app.R;
import com.bellador.app.model.api.request.abjjadayah.add.AddQuoteRequest;
import com.bellador.app.model.api.request.book.action.AddRateToBookRequest;
import com.bellador.app.ui.custom_view.other.PagerSlidingTabStrip;
import com.bellador.app.ui.fragments.book_details.presentation.BookInfoDetailsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import writer.WriterQuotesFragment;
import writer.WritersFragment;

/**
 * Author and publisher pages, opened from the book page's author and publisher names: the author's page shows
 * the author and its quotes tab the quotes members took from the author's books; the publisher's page shows the
 * publisher and its authors tab the authors of its books with their years; an unknown publisher's page stays empty.
 */
@RunWith(RobolectricTestRunner.class)
public class WriterPageTest {
    /**
     * Each test signs in on this rule before opening any screen, and uses its api to write the
     * data the screens then load.
     */
    @Rule
    public final StandInSession session = new StandInSession();

    /** The list of the page's second tab, tapped as a person taps it, once it shows rows. */
    private static RecyclerView secondTab(FragmentActivity page, PagerSlidingTabStrip tabs) {
        // Child 1 of the strip is the second tab, because the index counts from zero.
        Person.tap(tabs.tabsContainer.getChildAt(1));
        // The tab's list fills asynchronously, so this waits for at least one row; returning at
        // once could give null or an empty list.
        StandInSession.until(() -> list(page) != null && list(page).getChildCount() > 0);
        return list(page);
    }

    /**
     * It returns null while the fragment under tag f1 is missing, is of another type or has no
     * view yet, so polling it never fails on a cast. The list is taken to be the first child of
     * the fragment's root view.
     */
    private static RecyclerView list(FragmentActivity page) {
        Fragment tab = page.getSupportFragmentManager().findFragmentByTag("f1");
        return (tab instanceof WriterQuotesFragment || tab instanceof WritersFragment) && tab.getView() != null
                ? (RecyclerView) ((ViewGroup) tab.getView()).getChildAt(0) : null;
    }

    @Test
    public void theBookPagesNamesOpenTheAuthorsQuotesAndThePublishersAuthors() throws Exception {
        session.signIn("fan@example.org");
        // The quote is written before any screen opens, so the quotes tab finds it on its first
        // load.
        assertTrue(session.api.addQuote(new AddQuoteRequest("Nobody spoke.", 12, false, 102)).execute().isSuccessful());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BookInfoDetailsActivity.class).putExtra("book_id", "102")
                .putExtra("bookActionSource", new ActionSource(ActionSourceScreen.home_grouped_book_list, "1", "Most read"));
        BookInfoDetailsActivity book = Robolectric.buildActivity(BookInfoDetailsActivity.class, intent).setup().get();
        BookDetailsFragment details = (BookDetailsFragment) book.getSupportFragmentManager().findFragmentById(R.id.container);
        // Tapping the names before the book's details arrive would tap empty views, so the wait
        // holds until the publisher name has text.
        StandInSession.until(() -> details.bi.infoView.getPublisherNameText().getText().length() > 0);

        Person.tap(details.bi.infoView.getWrittenByText());
        // getNextStartedActivity removes the intent it returns, so the later publisher tap is read
        // from its own intent and not from this one.
        WriterActivity writer = Robolectric.buildActivity(WriterActivity.class, shadowOf(book).getNextStartedActivity()).setup().get();
        StandInSession.until(() -> "Omar Khalil".contentEquals(writer.getBinding().writerName.getText()));
        assertEquals("Omar Khalil", Person.read(writer.getBinding().writerName));
        RecyclerView quotes = secondTab(writer, writer.getBinding().tabIndicator);
        // The selected tab's label stands above the indicator along the strip's bottom; the count beside the stars whole.
        TextView tab = (TextView) writer.getBinding().tabIndicator.tabsContainer.getChildAt(1);
        // If the label's text is centred, this is the text's bottom edge. For example, a 48 px tab
        // with 20 px of text gives (48 + 20) / 2 = 34, which must not pass 48 minus the indicator
        // height (44 for a 4 px indicator).
        assertTrue((tab.getHeight() + tab.getLayout().getHeight()) / 2 <= tab.getHeight() - writer.getBinding().tabIndicator.indicatorHeight);
        TextView ratings = writer.findViewById(R.id.BookHeaderItemView_ratings_count);
        // The count's view is at least as tall as its laid-out text, so no line of the count is
        // cut off.
        assertTrue(ratings.getHeight() >= ratings.getLayout().getHeight());
        assertTrue(Person.texts(quotes.getChildAt(0)).contains("Nobody spoke."));

        Person.tap(details.bi.infoView.getPublisherNameText());
        PublisherActivity publisher = Robolectric.buildActivity(PublisherActivity.class, shadowOf(book).getNextStartedActivity()).setup().get();
        StandInSession.until(() -> "Blue Well Press".contentEquals(publisher.getBinding().publisherName.getText()));
        assertEquals("Blue Well Press", Person.read(publisher.getBinding().publisherName));
        RecyclerView authors = secondTab(publisher, publisher.getBinding().tabIndicator);
        assertEquals("Omar Khalil", Person.read(authors.getChildAt(0).findViewById(R.id.writer_name)));
        // Rows come in the server's order; a row with both years joins them with " - ", while the
        // next row shows a single year and no dash.
        assertEquals("1948 - 2019", Person.read(authors.getChildAt(0).findViewById(R.id.birth_death_text)));
        assertEquals("1961", Person.read(authors.getChildAt(1).findViewById(R.id.birth_death_text)));
    }

    @Test
    public void theAuthorsPageCountsTheRatingsOfTheAuthorsBooks() throws Exception {
        session.signIn("fan@example.org");
        assertTrue(session.api.rateBook(new AddRateToBookRequest(102L, 5)).execute().isSuccessful());
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AppNavigator.openWriterPage(home, 12L);
        WriterActivity writer = Robolectric.buildActivity(WriterActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        StandInSession.until(() -> "Omar Khalil".contentEquals(writer.getBinding().writerName.getText()));

        // The book was rated 5 stars, yet the header shows 1, which is the count of ratings and
        // not their value.
        assertEquals("1", Person.read(writer.findViewById(R.id.BookHeaderItemView_ratings_count)));
    }

    @Test
    public void anUnknownPublishersPageStaysEmpty() throws Exception {
        session.signIn("fan@example.org");
        FragmentActivity book = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AppNavigator.openPublisherPage(book, 99L);
        PublisherActivity publisher = Robolectric.buildActivity(PublisherActivity.class, shadowOf(book).getNextStartedActivity()).setup().get();
        // The stand-in's 404 comes back within this time; nothing it sets may show.
        for (long end = System.currentTimeMillis() + 1500; System.currentTimeMillis() < end; Thread.sleep(20)) ShadowLooper.idleMainLooper();

        assertEquals("", publisher.getBinding().publisherName.getText().toString());
        assertEquals(null, publisher.getBinding().viewPager.getAdapter());
        // The server's direct answer for the same id is a 404, so the empty page follows from that
        // error and not from a reply that never came.
        assertEquals(404, session.api.getPublisherDetails(99L).execute().code());
    }
}
