package app.category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.List;

import app.aldarel.StartupHelper;
import app.banner.TopLevelCategoryViewHolder;
import app.help.ChoseFromFragment;
import app.mainpage.MainFragment;
import app.network.Person;
import app.network.StandInSession;

import com.bellador.app.R;
import com.bellador.app.ui.activities.main_content.MainTabbedActivity;
import com.bellador.app.ui.fragments.book_details.presentation.BookInfoDetailsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Categories: from the home tab's top categories, a category opens its page of books, a sub-category narrows
 * them, a choice of the sort dialog reorders them, a book opens its details, and the row's see-all opens the list of
 * all categories, whose cards open their category.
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

    /** Scrolls the list to the cell, as a person does, and taps the view of it that listens for taps. */
    private static void tap(RecyclerView list, int position) {
        list.scrollToPosition(position);
        StandInSession.until(() -> list.findViewHolderForAdapterPosition(position) != null);
        View clickable = listening(list.findViewHolderForAdapterPosition(position).itemView);
        assertNotNull("a view of the cell listens for taps", clickable);
        Person.tap(clickable);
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

    /** The texts a person sees in the grid's first cell. */
    private static List<String> firstCell(SingleCategoryFragment category) {
        RecyclerView grid = category.screenBinding.gridRecyclerView;
        StandInSession.until(() -> grid.getAdapter() != null && grid.findViewHolderForAdapterPosition(0) != null);
        return Person.texts(grid.findViewHolderForAdapterPosition(0).itemView);
    }

    /**
     * Opens "Novels" from the home tab's row, once the general configuration (its sort options) has loaded; the row
     * starts with the free-books category the app adds.
     */
    private SingleCategoryFragment openNovels() throws Exception {
        openHomeCategories();
        StandInSession.until(() -> StartupHelper.categorySortOptions != null);
        tap(categoriesRow, 1);
        StandInSession.until(() -> shown(SingleCategoryFragment.class) != null);
        SingleCategoryFragment novels = shown(SingleCategoryFragment.class);
        StandInSession.until(() -> novels.getAdapter() != null && novels.getViewModel().booksPaged.getTotalItems() == 3);
        return novels;
    }

    @Test
    public void categoryShowsItsBooksASortChoiceReordersThemAndABookOpens() throws Exception {
        // The page starts in the general configuration's default order, the newest first.
        SingleCategoryFragment novels = openNovels();
        assertEquals("Novels", Person.read(novels.screenBinding.titleText));
        assertTrue(firstCell(novels).toString(), firstCell(novels).contains("The Salt Road (audio)"));

        Person.tap(novels.screenBinding.subtitleText);
        StandInSession.until(() -> shown(ChoseFromFragment.class) != null);
        RecyclerView options = shown(ChoseFromFragment.class).getRecyclerBinding().listView;
        StandInSession.until(() -> options.getChildCount() == 2);
        tap(options, 0);
        StandInSession.until(() -> novels.getAdapter() != null && Person.texts(novels.screenBinding.subtitleText).contains("Relevance"));
        // In the catalogue's order the first Novel is The Salt Road.
        assertTrue(firstCell(novels).toString(), firstCell(novels).contains("The Salt Road"));

        tap(novels.screenBinding.gridRecyclerView, 0);
        StandInSession.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent details = shadowOf(activity).getNextStartedActivity();
        // With the audiobook feature on (the stand-in's configuration), OpenBookCoroutine opens the book's details.
        assertEquals(BookInfoDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("101", String.valueOf(details.getExtras().get("book_id")));
    }

    /** A sub-category narrows the grid; tapping the chosen one again clears the choice: the whole category again. */
    @Test
    public void tappingTheChosenSubCategoryAgainShowsTheWholeCategory() throws Exception {
        SingleCategoryFragment novels = openNovels();
        RecyclerView subCategories = novels.screenBinding.itemsRecyclerView;
        StandInSession.until(() -> subCategories.getChildCount() > 0);
        tap(subCategories, 0);
        StandInSession.until(() -> novels.getViewModel().booksPaged.getTotalItems() == 1);
        assertTrue(firstCell(novels).contains("Seven Doors"));
        tap(subCategories, 0);
        StandInSession.until(() -> novels.getViewModel().category == null && novels.getViewModel().booksPaged.getTotalItems() == 3);
    }

    /** The top-categories row's "see all" opens the list of all top-level categories; a card opens its category. */
    @Test
    public void seeAllListsAllCategoriesAndACardOpensItsCategory() throws Exception {
        openHomeCategories();
        Person.tap(categories.binding.emptyText);
        StandInSession.until(() -> shown(SeeAllMainContentFragment.class) != null);
        SeeAllMainContentFragment all = shown(SeeAllMainContentFragment.class);
        StandInSession.until(() -> all.bi.categoriesRv.getChildCount() > 0);
        // The card slides up and fades in.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RecyclerView cards = all.bi.categoriesRv;
        assertTrue(Person.texts(cards).toString(), Person.texts(cards).contains("Poetry"));
        tap(cards, Person.texts(cards).indexOf("Poetry"));
        StandInSession.until(() -> shown(SingleCategoryFragment.class) != null);
        SingleCategoryFragment poetry = shown(SingleCategoryFragment.class);
        assertEquals("Poetry", poetry.getViewModel().searchQuery);
        StandInSession.until(() -> poetry.getAdapter() != null && poetry.getViewModel().booksPaged.getTotalItems() == 1);
        assertTrue(firstCell(poetry).contains("Night Garden"));
    }
}
