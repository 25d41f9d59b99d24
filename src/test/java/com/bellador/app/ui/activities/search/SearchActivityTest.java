package com.bellador.app.ui.activities.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.network.Person;
import app.network.StandInSession;

import com.bellador.app.R;

import com.bellador.app.ui.adapters.CategoriesAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Preset search: a category row (CategoriesAdapter) opens SearchActivity with its preset, and the screen lists the
 * books the stand-in's POST /api/Book/Search finds in that category; a preset that matches nothing shows the
 * no-book-found view instead.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    @Rule
    public final StandInSession session = new StandInSession();

    /** Taps the row of the given category (ids come as the JSON numbers the rows hold) and opens the search it starts. */
    private static SearchActivity openFromCategoryRow(String title, double categoryId) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        HashMap<String, Object> category = new HashMap<>();
        category.put("Title", title);
        category.put("id", categoryId);
        category.put("electronic", true);
        category.put("free", false);
        Map<Object, HashMap<String, Object>> categories = new HashMap<>();
        categories.put(1, category);
        RecyclerView rows = new RecyclerView(host);
        rows.setLayoutManager(new LinearLayoutManager(host));
        rows.setAdapter(new CategoriesAdapter(categories, host));
        host.setContentView(rows);
        StandInSession.until(() -> rows.findViewHolderForAdapterPosition(0) != null);
        Person.tap(rows.findViewHolderForAdapterPosition(0).itemView);
        StandInSession.until(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent intent = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
    }

    @Test
    public void categoryPresetListsTheCategorysBooks() throws Exception {
        session.signIn("b1-preset@example.org");
        SearchActivity search = openFromCategoryRow("Novels", 1.0);
        StandInSession.until(() -> search.getAdapter().getCount() == 3 && search.mListView.getChildCount() == 3);
        List<String> seen = Person.texts(search.mListView);
        assertTrue(seen.toString(), seen.containsAll(List.of("The Salt Road", "Seven Doors", "The Salt Road (audio)")));
        assertEquals("Novels", search.getPageTitle());
    }

    /** A category that holds no book (an id the catalogue lacks): the list stays empty and the no-book-found view shows. */
    @Test
    public void presetMatchingNothingShowsNoBookFound() throws Exception {
        session.signIn("b1-preset-none@example.org");
        SearchActivity search = openFromCategoryRow("Gone", 999.0);
        StandInSession.until(() -> search.mLoadingView.noDataLayout.getVisibility() == View.VISIBLE
                && search.mLoadingView.noDataText.getVisibility() == View.GONE);
        assertEquals(0, search.getAdapter().getCount());
        assertEquals(List.of(search.getString(R.string.no_book_found)), Person.texts(search.mLoadingView.noDataLayout));
    }
}
