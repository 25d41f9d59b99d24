/*
 * Applies author-and-publisher recommendation results to a RecommendationBooksFragment and drives
 * its endless-scroll paging. A failure state passes the loader view to a helper and shows a toast,
 * and any state that is neither loaded nor failed is ignored. A loaded page is tagged book by book
 * with an action source, appended to the books adapter with a range-insert notice, and then the
 * paginator is released. An empty page marks the end, while a non-empty one advances the page
 * number. Both the binding and the paginator must be set before a loaded state arrives, or the
 * uninitialized-property exception is thrown.
 */
package app.bookdetails2;

import android.widget.Toast;

import com.bellador.app.R;
import com.bellador.app.model.api.response.book_repo.MainPageBookResponse;
import com.bellador.app.ui.fragments.book_details.domain.model.BookDetailsUiState;
import com.airbnb.lottie.LottieAnimationView;

import java.util.Collection;
import java.util.List;

import app.databinding2.ToolbarRecyclerBindingBase;
import app.parcel.ActionSource;
import app.parcel.ActionSourceScreen;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowCollector;
import listeners.EndlessScrollListener;
import ui.reviews.MainPageBookAdapter;

public final class BookRecommendationsCollector implements FlowCollector {
    public final RecommendationBooksFragment fragment;

        @Override
    public final Object emit(Object item2, Continuation continuation) {
        BookDetailsUiState state = (BookDetailsUiState) item2;
        if (!(state instanceof BookDetailsUiState.OnAuthorAndPublisherRecommendationsLoaded)) {
            if (state instanceof BookDetailsUiState.OnAuthorAndPublisherRecommendationsLoadingFailed) {
                ToolbarRecyclerBindingBase bindingBase = (ToolbarRecyclerBindingBase) fragment.getViewDataBinding();
                if (bindingBase != null) {
                    LottieAnimationView loaderView = bindingBase.loaderView;
                    Intrinsics.checkNotNullExpressionValue(loaderView, "bi.loader");
                    com.bumptech.glide.g_2.Y(loaderView);
                    Toast.makeText(fragment.requireContext(), fragment.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("bi");
                    throw null;
                }
            }
            return Unit.INSTANCE;
        }
        // Only the loaded state gets here, since every other state returned above.
        List<MainPageBookResponse> bookList = ((BookDetailsUiState.OnAuthorAndPublisherRecommendationsLoaded) state).getBookList();
        int defaultType = RecommendationBooksFragment.defaultType;
        final RecommendationBooksFragment recommendationBooksFragment = fragment;
        // Each book gets its own ActionSource naming this recommendation screen, its id as text
        // and its title, and this happens before the list reaches the adapter.
        for (MainPageBookResponse book : bookList) {
            book.setActionSource(new ActionSource(ActionSourceScreen.recommendation_by_author_and_publisher,
                    String.valueOf(book.getBookId()), book.getTitle()));
        }
        ToolbarRecyclerBindingBase biBase = (ToolbarRecyclerBindingBase) recommendationBooksFragment.getViewDataBinding();
        if (biBase != null) {
            LottieAnimationView loaderView2 = biBase.loaderView;
            Intrinsics.checkNotNullExpressionValue(loaderView2, "bi.loader");
            com.bumptech.glide.g_2.Y(loaderView2);
            Collection collection = (Collection) bookList;
            MainPageBookAdapter adapter = recommendationBooksFragment.booksAdapter.getValue();
            adapter.getClass();
            Intrinsics.checkNotNullParameter(collection, "newItems");
            // The old size is the first inserted position: with 10 items and a page of 5,
            // positions 10 to 14 are announced.
            int startPos = adapter.items.size();
            // The same list object is both appended and counted, so the announced range matches
            // the rows added.
            adapter.items.addAll(collection);
            adapter.notifyItemRangeInserted(startPos, bookList.size());
            EndlessScrollListener paginator = recommendationBooksFragment.paginator;
            if (paginator != null) {
                // Clearing loading lets the paginator ask for another page; it is cleared for
                // empty pages too.
                paginator.loading = false;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("paginator");
                throw null;
            }
            // An empty page sets endReached instead of advancing, so page stays at the last page
            // that returned books.
            if (bookList.isEmpty()) {
                EndlessScrollListener endlessScrollListener = recommendationBooksFragment.paginator;
                if (endlessScrollListener != null) {
                    endlessScrollListener.endReached = true;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("paginator");
                    throw null;
                }
            } else {
                EndlessScrollListener endlessScrollListener2 = recommendationBooksFragment.paginator;
                if (endlessScrollListener2 != null) {
                    endlessScrollListener2.page++;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("paginator");
                    throw null;
                }
            }
            return Unit.INSTANCE;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("bi");
            throw null;
        }
    }

    public BookRecommendationsCollector(RecommendationBooksFragment fragment) {
        this.fragment = fragment;
    }
}
