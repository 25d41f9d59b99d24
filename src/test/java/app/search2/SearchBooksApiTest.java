package app.search2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.RecyclerView;

import app.network.Person;
import app.network.StandInSession;

import com.bellador.app.model.api.response.content.SearchHistory;
import com.bellador.app.ui.activities.main_content.MainTabbedActivity;
import com.bellador.app.ui.custom_view.view_pager_indicator.IconTabPageIndicator;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Search: in MainTabbedActivity's search tab (tapped as the member taps it), typing asks for suggestions, the
 * keyboard's search key lists the matching books, the authors tab the matching authors, a book result opens its book,
 * and the search is kept in the member's history, which the tab shows once the query is cleared.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchBooksApiTest {
    @Rule
    public final StandInSession session = new StandInSession();

    private MainTabbedActivity activity;

    /** Types the text into the search bar as a person does and lets its typing pause pass. */
    private static void type(SearchContentFragment search, String text) {
        Person.type(search.bi.searchHeader.searchEditText, text);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
    }

    /** Presses the keyboard's search key. */
    private static void pressSearch(SearchContentFragment search) {
        search.bi.searchHeader.searchEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the screen as a person does, the device's clock running (lists lay out their rows on its frames). */
    private static void until(BooleanSupplier done) {
        StandInSession.until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return done.getAsBoolean();
        });
    }

    /** MainTabbedActivity as the app opens it (home first); the member taps the search tab (tab 3). */
    private SearchContentFragment tapSearchTab() throws Exception {
        session.signIn("b1-search@example.org");
        activity = Robolectric.buildActivity(MainTabbedActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainTabbedActivity.class)).setup().get();
        IconTabPageIndicator tabs = activity.binding.tabIndicator;
        StandInSession.until(() -> tabs.tabContainer.getChildCount() == 5);
        Person.tap(searchTabView(tabs.tabContainer.getChildAt(3)));
        StandInSession.until(() -> activity.binding.viewPager.getCurrentItem() == 3
                && activity.getSupportFragmentManager().findFragmentByTag("f3") instanceof SearchContentFragment
                && activity.getSupportFragmentManager().findFragmentByTag("f3").isResumed());
        return (SearchContentFragment) activity.getSupportFragmentManager().findFragmentByTag("f3");
    }

    /** The tab's own text view inside the frame its badge put around it. */
    private static View searchTabView(View tab) {
        return tab instanceof ViewGroup ? ((ViewGroup) tab).getChildAt(0) : tab;
    }

    @Test
    public void typingSuggestsSearchListsBooksAndAuthorsAResultOpensAndTheHistoryIsKept() throws Exception {
        SearchContentFragment search = tapSearchTab();

        type(search, "sal");
        // The two books and the author whose names hold the letters.
        until(() -> search.bi.filterList.getAdapter() instanceof app.adapter2.MultiViewTypeAdapter && search.bi.filterList.getAdapter().getItemCount() == 3);

        pressSearch(search);
        RecyclerView books = search.bi.resultBookRv;
        until(() -> search.getBookAdapter() != null && books.getAdapter() == search.getBookAdapter() && books.getChildCount() >= 2);
        assertTrue(Person.texts(books).toString(), Person.texts(books).containsAll(List.of("The Salt Road", "The Salt Road (audio)")));

        Person.tap(search.bi.authorsButton);
        RecyclerView authors = search.bi.resultAuthorRv;
        until(() -> search.getAuthorAdapter() != null && authors.getAdapter() == search.getAuthorAdapter() && authors.getChildCount() >= 1);
        assertTrue(Person.texts(authors).toString(), Person.texts(authors).contains("Salma Haddad"));

        Person.tap(search.bi.booksButton);
        until(() -> books.isShown() && books.getChildCount() >= 2);
        books.scrollToPosition(0);
        Person.tap(books.findViewHolderForAdapterPosition(0).itemView);
        until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals("101", String.valueOf(shadowOf(activity).getNextStartedActivity().getExtras().get("book_id")));

        // Clearing the query shows the member's last searches again.
        type(search, "");
        until(() -> search.getViewModel().featuredBooks.getValue() instanceof ArrayList
                && !((ArrayList<?>) search.getViewModel().featuredBooks.getValue()).isEmpty());
        @SuppressWarnings("unchecked")
        ArrayList<SearchHistory> history = (ArrayList<SearchHistory>) search.getViewModel().featuredBooks.getValue();
        assertEquals("sal", history.get(0).getSearchTerm());
    }

    /**
     * A name only an author has: the books tab says no book was found, the suggestions are gone, and the result tabs
     * stay, so the authors tab can be tapped and lists the author.
     */
    @Test
    public void aNameOnlyAnAuthorHasKeepsTheTabsAndTheAuthorsTabListsTheAuthor() throws Exception {
        SearchContentFragment search = tapSearchTab();
        type(search, "Khalil");
        until(() -> search.bi.filterList.getAdapter() != null && search.bi.filterList.getAdapter().getItemCount() > 0);
        assertTrue(Person.sees(search.bi.filterList));

        pressSearch(search);
        until(() -> search.getViewModel().booksResults.getValue() != null);
        assertEquals("تأكد من عنوان الكتاب أو ابحث عن كتاب آخر", Person.read(search.bi.noResultText));
        assertFalse(Person.sees(search.bi.filterList));

        Person.tap(search.bi.authorsButton);
        RecyclerView authors = search.bi.resultAuthorRv;
        until(() -> authors.getChildCount() >= 1);
        assertEquals(List.of("Omar Khalil"), Person.texts(authors).subList(0, 1));
        assertFalse(Person.sees(search.bi.noResultText));
    }

    /** A query that matches no book says so instead of listing results. */
    @Test
    public void queryMatchingNothingSaysSo() throws Exception {
        SearchContentFragment search = tapSearchTab();
        type(search, "no such words");
        pressSearch(search);
        until(() -> search.getViewModel().booksResults.getValue() != null);
        assertEquals(0, search.getViewModel().booksResults.getValue().getTotalItems());
        assertNull(search.bi.resultBookRv.getAdapter());
        assertEquals("تأكد من عنوان الكتاب أو ابحث عن كتاب آخر", Person.read(search.bi.countText));
        // Clearing the query brings the featured screen back, without the no-result message over it.
        type(search, "");
        assertFalse(Person.sees(search.bi.noResultText));
    }
}
