package app.search2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import app.network.StandInSession;

import com.bellador.app.model.api.response.content.SearchHistory;
import com.bellador.app.model.api.response.content.SingleAuthor;
import com.bellador.app.model.api.response.content.SingleCategoryBook;
import com.bellador.app.ui.activities.main_content.MainTabbedActivity;
import com.bellador.app.ui.custom_view.view_pager_indicator.IconTabPageIndicator;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * J12 search: in MainTabbedActivity's search tab (tapped as the member taps it), typing asks for suggestions, the keyboard's search key lists the
 * matching books, the authors tab the matching authors, and the search is kept in the member's history, which the
 * tab shows once the query is cleared.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchBooksApiTest {
    @Rule
    public final StandInSession session = new StandInSession();

    private SearchContentFragment openSearchTab() throws Exception {
        session.signIn("b1-search@example.org");
        // The search tab is built beside the home tab (the pager keeps one page on each side of the current one).
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainTabbedActivity.class).putExtra("tab_index", 2);
        MainTabbedActivity activity = Robolectric.buildActivity(MainTabbedActivity.class, intent).setup().get();
        SearchContentFragment search = (SearchContentFragment) activity.getSupportFragmentManager().findFragmentByTag("f3");
        StandInSession.until(() -> search != null && search.getView() != null);
        return search;
    }

    /** Types the text into the search bar and lets its typing pause pass, then presses the keyboard's search key. */
    private static void typeAndSearch(SearchContentFragment search, String text) {
        search.bi.searchHeader.searchEditText.setText(text);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        search.bi.searchHeader.searchEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** MainTabbedActivity as the app opens it (home first); the member taps the search tab (tab 3). */
    private SearchContentFragment tapSearchTab() throws Exception {
        session.signIn("b1-search@example.org");
        MainTabbedActivity activity = Robolectric.buildActivity(MainTabbedActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainTabbedActivity.class)).setup().get();
        IconTabPageIndicator tabs = activity.binding.tabIndicator;
        StandInSession.until(() -> tabs.tabContainer.getChildCount() == 5);
        searchTabView(tabs.tabContainer.getChildAt(3)).performClick();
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
    public void typingSuggestsSearchListsBooksAndAuthorsAndKeepsTheHistory() throws Exception {
        SearchContentFragment search = tapSearchTab();

        search.bi.searchHeader.searchEditText.setText("sal");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        // The two books and the author whose names hold the letters.
        StandInSession.until(() -> search.bi.filterList.getAdapter() instanceof app.adapter2.MultiViewTypeAdapter && search.bi.filterList.getAdapter().getItemCount() == 3);

        search.bi.searchHeader.searchEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        StandInSession.until(() -> search.getBookAdapter() != null && search.bi.resultBookRv.getAdapter() == search.getBookAdapter());
        List<String> titles = new ArrayList<>();
        for (Object book : search.getBookAdapter().items) titles.add(((SingleCategoryBook) book).getTitle());
        assertEquals(List.of("The Salt Road", "The Salt Road (audio)"), titles);

        search.bi.authorsButton.performClick();
        StandInSession.until(() -> search.getAuthorAdapter() != null && search.bi.resultAuthorRv.getAdapter() == search.getAuthorAdapter());
        assertEquals(1, search.getAuthorAdapter().items.size());
        assertEquals("Salma Haddad", ((SingleAuthor) search.getAuthorAdapter().items.get(0)).getName());

        // Clearing the query shows the member's last searches again.
        search.bi.searchHeader.searchEditText.setText("");
        StandInSession.until(() -> search.getViewModel().featuredBooks.getValue() instanceof ArrayList
                && !((ArrayList<?>) search.getViewModel().featuredBooks.getValue()).isEmpty());
        @SuppressWarnings("unchecked")
        ArrayList<SearchHistory> history = (ArrayList<SearchHistory>) search.getViewModel().featuredBooks.getValue();
        assertEquals("sal", history.get(0).getSearchTerm());
    }

    /** A query that matches no book says so instead of listing results. */
    @Test
    public void queryMatchingNothingSaysSo() throws Exception {
        SearchContentFragment search = openSearchTab();
        typeAndSearch(search, "no such words");
        StandInSession.until(() -> search.getViewModel().booksResults.getValue() != null);
        assertEquals(0, search.getViewModel().booksResults.getValue().getTotalItems());
        assertNull(search.bi.resultBookRv.getAdapter());
        assertTrue(search.bi.countText.getText().length() > 0);
    }
}
