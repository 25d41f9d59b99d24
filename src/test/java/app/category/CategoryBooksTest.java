package app.category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.aldarel.StartupHelper;
import app.banner.TopLevelCategoryViewHolder;
import app.help.ChoseFromFragment;
import app.mainpage.MainFragment;
import app.network.StandInSession;

import com.bellador.app.R;
import com.bellador.app.ui.activities.main_content.MainTabbedActivity;
import com.bellador.app.ui.activities.book.BookActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * J11 categories: from the home tab's top categories, a category opens its page of books, a sub-category narrows
 * them, the sort dialog offers the general configuration's options, a book opens its details, and the row's
 * see-more cell opens the list of all categories.
 */
@RunWith(RobolectricTestRunner.class)
public class CategoryBooksTest {
    @Rule
    public final StandInSession session = new StandInSession();

    private MainTabbedActivity activity;
    private TopLevelCategoryViewHolder categories;
    private RecyclerView categoriesRow;

    /** The home tab of a signed-in member, scrolled to its top-categories row. */
    private void openHomeCategories() throws Exception {
        session.signIn("b1-categories@example.org");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainTabbedActivity.class).putExtra("tab_index", 2);
        activity = Robolectric.buildActivity(MainTabbedActivity.class, intent).setup().get();
        MainFragment home = (MainFragment) activity.getSupportFragmentManager().findFragmentByTag("f2");
        StandInSession.until(() -> home.adapter != null && home.adapter.topLevelCategories != null);
        RecyclerView list = (RecyclerView) home.getView();
        int position = home.adapter.itemTypes.indexOf(0);
        list.scrollToPosition(position);
        StandInSession.until(() -> list.findViewHolderForAdapterPosition(position) != null);
        categories = (TopLevelCategoryViewHolder) list.findViewHolderForAdapterPosition(position);
        categoriesRow = categories.binding.recyclerView;
        StandInSession.until(() -> categoriesRow.getChildCount() > 0);
    }

    /** Taps the cell of the list at the position, on the view of it that listens for taps. */
    private static void tap(RecyclerView list, int position) {
        list.scrollToPosition(position);
        StandInSession.until(() -> list.findViewHolderForAdapterPosition(position) != null);
        View clickable = listening(list.findViewHolderForAdapterPosition(position).itemView);
        assertNotNull("a view of the cell listens for taps", clickable);
        clickable.performClick();
    }

    private static View listening(View v) {
        if (v.hasOnClickListeners()) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = listening(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private <T extends Fragment> T shown(Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isResumed()) return type.cast(f);
        }
        return null;
    }

    @Test
    public void categoryShowsItsBooksSubCategoryNarrowsSortAndBookOpenDetails() throws Exception {
        openHomeCategories();
        // The row starts with the free-books category the app adds; "Novels" follows it.
        tap(categoriesRow, 1);
        StandInSession.until(() -> shown(SingleCategoryFragment.class) != null);
        SingleCategoryFragment novels = shown(SingleCategoryFragment.class);
        assertEquals("Novels", novels.getViewModel().searchQuery);
        StandInSession.until(() -> novels.getAdapter() != null && novels.getAdapter().getItemCount() >= 3);
        assertEquals(3, novels.getViewModel().booksPaged.getTotalItems());

        // The sub-categories row holds "Short stories"; tapping it narrows the grid to its one book.
        RecyclerView subCategories = novels.screenBinding.itemsRecyclerView;
        StandInSession.until(() -> subCategories.getAdapter() != null && subCategories.getChildCount() > 0);
        tap(subCategories, 0);
        StandInSession.until(() -> novels.getViewModel().booksPaged.getTotalItems() == 1 && novels.getAdapter() != null && novels.screenBinding.gridRecyclerView.getChildCount() > 0);
        View book = novels.screenBinding.gridRecyclerView.getChildAt(0);
        assertTrue(texts(book).contains("Seven Doors"));

        // Once the general configuration has loaded, the sort label opens the dialog of its options.
        StandInSession.until(() -> StartupHelper.categorySortOptions != null);
        novels.screenBinding.subtitleText.performClick();
        StandInSession.until(() -> shown(ChoseFromFragment.class) != null);

        tap(novels.screenBinding.gridRecyclerView, 0);
        StandInSession.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent details = shadowOf(activity).getNextStartedActivity();
        // With the audiobook gate off, OpenBookCoroutine opens the book's screen.
        assertEquals(BookActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("104", details.getStringExtra("EXTRA_BOOK_ID"));
    }

    /** Tapping the chosen sub-category again clears the choice: the grid shows the whole category again. */
    @Test
    public void tappingTheChosenSubCategoryAgainShowsTheWholeCategory() throws Exception {
        openHomeCategories();
        // The row starts with the free-books category the app adds; "Novels" follows it.
        tap(categoriesRow, 1);
        StandInSession.until(() -> shown(SingleCategoryFragment.class) != null);
        SingleCategoryFragment novels = shown(SingleCategoryFragment.class);
        RecyclerView subCategories = novels.screenBinding.itemsRecyclerView;
        StandInSession.until(() -> novels.getAdapter() != null && subCategories.getChildCount() > 0);
        tap(subCategories, 0);
        StandInSession.until(() -> novels.getViewModel().booksPaged.getTotalItems() == 1);
        tap(novels.screenBinding.itemsRecyclerView, 0);
        StandInSession.until(() -> novels.getViewModel().category == null && novels.getViewModel().booksPaged.getTotalItems() == 3);
    }

    /** The top-categories row's "see all" opens the list of all top-level categories. */
    @Test
    public void seeMoreListsAllCategories() throws Exception {
        openHomeCategories();
        categories.binding.emptyText.performClick();
        StandInSession.until(() -> shown(SeeAllMainContentFragment.class) != null);
        SeeAllMainContentFragment all = shown(SeeAllMainContentFragment.class);
        StandInSession.until(() -> all.bi.categoriesRv.getChildCount() > 0);
        assertTrue(texts(all.bi.categoriesRv), texts(all.bi.categoriesRv).contains("Poetry"));
    }

    private static String texts(View v) {
        if (v instanceof TextView) return ((TextView) v).getText() + "|";
        StringBuilder s = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) s.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return s.toString();
    }
}
