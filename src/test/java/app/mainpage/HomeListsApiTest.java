package app.mainpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.network.ApiFactory;
import app.network.ApiService;
import app.network.StandInSession;

import com.bellador.app.model.api.response.content.DailyPickResponse;
import com.bellador.app.model.api.response.content.MiniListResponse;
import com.bellador.app.model.api.response.content.TopLevelCategoriesResponse;
import com.bellador.app.model.api.response.main_page.BookLisItemResponse;

import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.banner.BookListViewHolder;
import search.SearchViewHolder;

/**
 * J10 home tab: the lists the home screen shows, fetched through ApiService at ApiFactory's
 * base-URL setting against the backend stand-in. ApiFactory's own clients stop at the native
 * signing library (a gate that stays in force), so the calls start behind it, as in ApiFlowTest.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeListsApiTest {
    @Rule
    public final StandInSession session = new StandInSession();

    @Test
    public void homeShowsListsMiniListsDailyPickAndPagedTopCategories() throws Exception {
        ArrayList<BookLisItemResponse> lists = session.api.getBooksLists(3, false).execute().body();
        assertEquals(2, lists.size());
        assertEquals("Most read", lists.get(1).title);
        assertEquals(3, lists.get(1).books.size());

        ArrayList<MiniListResponse> mini = session.api.getBooksMiniLists(2).execute().body();
        assertEquals("New this week", mini.get(0).getTitle());
        assertEquals(2, mini.get(0).getBooks().size());

        DailyPickResponse pick = session.api.getDailyPick().execute().body().result;
        assertTrue(pick.getBookId() > 0);
        assertTrue(pick.getBookTitle().length() > 0);

        // Three top-level categories (the sub-category stays out), two a page.
        TopLevelCategoriesResponse first = session.api.getTopLevelCategoriesPaged(2, 1).execute().body().result;
        TopLevelCategoriesResponse second = session.api.getTopLevelCategoriesPaged(2, 2).execute().body().result;
        assertEquals(3, first.getTotalItems());
        assertEquals(2, first.getItems().size());
        assertEquals(1, second.getItems().size());
        assertEquals("Poetry", second.getItems().get(0).getTitle());
    }

    /** The home list's first row is the search bar (search_bar_rv_item, whose root SearchViewHolder takes as a ConstraintLayout). */
    @Test
    public void homeListStartsWithItsSearchBarRow() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        MainFragment home = new MainFragment();
        RecyclerView list = (RecyclerView) home.onCreateView(LayoutInflater.from(activity), null, null);
        RecyclerView.ViewHolder first = home.adapter.onCreateViewHolder(list, home.adapter.getItemViewType(0));
        assertTrue(first instanceof SearchViewHolder);
    }

    /** A book-list row (type 500, item_in_all_books_view) shows its list's name and lays out its books. */
    @Test
    public void homeBookListRowBindsItsBooks() throws Exception {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        MainFragment home = new MainFragment();
        activity.getSupportFragmentManager().beginTransaction().add(home, null)
                .setMaxLifecycle(home, Lifecycle.State.CREATED).commitNow();
        RecyclerView list = (RecyclerView) home.onCreateView(LayoutInflater.from(activity), null, null);
        home.updateUI(new MainBooksLoaded(session.api.getBooksLists(3, false).execute().body()));
        int mostRead = home.adapter.itemTypes.lastIndexOf(500);
        RecyclerView.ViewHolder row = home.adapter.createViewHolder(list, 500);
        home.adapter.bindViewHolder(row, mostRead);
        BookListViewHolder books = (BookListViewHolder) row;
        assertEquals("Most read", books.binding.subtitleText.getText().toString());
        assertEquals(3, books.adapter.getItemCount());
        row.itemView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        row.itemView.layout(0, 0, 1080, row.itemView.getMeasuredHeight());
        assertTrue(books.binding.list.getChildCount() > 0);
    }
}
