package app.category;

import static org.junit.Assert.assertEquals;

import app.network.StandInSession;

import com.bellador.app.model.api.base.ApiResponse;
import com.bellador.app.model.api.response.content.BooksPaged;
import com.bellador.app.model.api.response.content.SingleCategoryResponse;
import com.bellador.app.model.api.response.content.TopLevelCategory;

import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Call;

/**
 * J11, a category's books: the requests SingleCategoryFragment and BooksViewModel.loadBooks send
 * (sub-categories, then the category's books page by page from page 1, a tapped sub-category
 * narrowing them), answered by the backend stand-in and handed to the screen's own
 * BooksResponseCallback, which keeps the page on the view model. The view model's own client
 * stops at the native signing library, so the same calls go out behind it.
 */
@RunWith(RobolectricTestRunner.class)
public class CategoryBooksTest {
    @Rule
    public final StandInSession session = new StandInSession();

    /** BooksViewModel.loadBooks's request, with the callback it gives it. */
    private void loadBooks(BooksViewModel model) throws Exception {
        model.page++;
        long id = model.category != null ? model.category.getId() : model.categoryId;
        Call<ApiResponse<BooksPaged>> call = session.api.getBooksPaged(null, 20, model.page, model.pageSize, null, null, Collections.singletonList(id));
        new BooksResponseCallback<ApiResponse<BooksPaged>>(model, 0).onResponse(call, call.execute());
    }

    @Test
    public void categoryShowsItsBooksAndASubCategoryNarrowsThem() throws Exception {
        BooksViewModel model = new BooksViewModel();
        model.categoryId = 1;
        model.searchQuery = "Novels";

        Call<ApiResponse<SingleCategoryResponse>> details = session.api.getCategoryItems(model.categoryId, 21, model.page, model.pageSize, true, false);
        retrofit2.Response<ApiResponse<SingleCategoryResponse>> answer = details.execute();
        new BooksResponseCallback<ApiResponse<SingleCategoryResponse>>(model, 1).onResponse(details, answer);
        TopLevelCategory shortStories = answer.body().result.getSubCategories().get(0);
        assertEquals("Short stories", shortStories.getTitle());

        loadBooks(model);
        assertEquals(1, model.page);
        assertEquals(3, model.booksPaged.getTotalItems());
        assertEquals(3, model.booksPaged.getItems().size());
        assertEquals(OnStarted.INSTANCE, model.events.getValue());

        // Tapping the sub-category starts the list again from its first page (onCategoryClick).
        model.category = shortStories;
        model.page = SingleCategoryFragment.DEFAULT_VALUE;
        loadBooks(model);
        assertEquals(1, model.booksPaged.getTotalItems());
        assertEquals("Seven Doors", model.booksPaged.getItems().get(0).getTitle());
    }
}
