/*
 * Handles Retrofit results for three loads behind the add screens, with kind choosing both the
 * fragment type to cast to and the branch taken. Kinds 0 and 1 drive an AddReviewPostFragment:
 * kind 0 puts a fetched MemberBookReview into the editor, and kind 1 takes book info, stores the
 * book id and listing, and rebinds the header. Any other kind fills an AddQuoteListFragment with
 * suggested authors and books. An unsuccessful HTTP response is sent on to onFailure, which
 * reports the error and shows it on the fragment's loading view with a click handler built from
 * this callback.
 */
package com.bellador.app.ui.fragments.add;

import android.view.LayoutInflater;

import android.view.View;
import androidx.fragment.app.Fragment;

import com.bellador.app.R;
import com.bellador.app.model.api.base.ExceptionWithResponse;
import com.bellador.app.model.api.response.add.SuggestedBooksToQuoteResponse;
import com.bellador.app.model.api.response.book.BookInfoResponse;
import com.bellador.app.model.api.response.book.review.MemberBookReview;
import com.bellador.app.ui.custom_view.bellador.add.AuthorItemView;
import com.bellador.app.ui.custom_view.bellador.add.BookRateItemView;

import app.persistence.ReaderUtils;

import app.errors.ErrorReporter;

import java.io.IOException;
import java.util.List;

import app.player.ui.ClickDispatcher;

import app.book.navigation.FontHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class BookLoadCallback implements Callback {

    /**
     * Branch selector fixed at construction; it also decides which fragment subclass fragment is
     * cast to, so a mismatched pair fails with ClassCastException.
     */
    public final int kind;
    /**
     * Owning screen; both callback methods read and write its fields (mLoadingView, bookHeader,
     * llAuthors and so on) directly.
     */
    public final Fragment fragment;

    public BookLoadCallback(Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        Fragment owner = this.fragment;
        int kind = this.kind;
        int errorMsg;
        AddQuoteListFragment quoteFragment;
        switch (kind) {
            case 0:
                // Reporting happens before the fragment check, so the error is logged even when
                // the fragment is gone and nothing is shown.
                ErrorReporter.reportThrowable(t);
                AddReviewPostFragment reviewFragment = (AddReviewPostFragment) owner;
                if (reviewFragment.getActivity() != null && reviewFragment.isAdded() && !reviewFragment.isDetached()) {
                    errorMsg = R.string.error_unknown;
                    // The dispatcher wraps this callback with code 16 and is handed to showError
                    // as the click handler; kind 1 uses 17 and the default uses 12.
                    ClickDispatcher clickDispatcher = new ClickDispatcher(this, 16);
                    // Only an IOException switches the text to no network; an
                    // ExceptionWithResponse coming from onResponse keeps error_unknown.
                    if (t instanceof IOException) {
                        errorMsg = R.string.error_no_network_connection;
                    }

                    reviewFragment.mLoadingView.showError(reviewFragment.getString(errorMsg), clickDispatcher);
                }
                break;
            case 1:
                ErrorReporter.reportThrowable(t);
                AddReviewPostFragment bookFragment = (AddReviewPostFragment) owner;
                if (bookFragment.mLoadingView != null && bookFragment.getActivity() != null && bookFragment.isAdded() && !bookFragment.isDetached()) {
                    errorMsg = R.string.error_unknown;
                    ClickDispatcher clickDispatcher = new ClickDispatcher(this, 17);
                    // display is true only for a non-null IOException, which picks the no network
                    // text; any other throwable, including a wrapped HTTP error, keeps
                    // error_unknown.
                    boolean display = t != null && t instanceof IOException;
                    if (display) {
                        errorMsg = R.string.error_no_network_connection;
                    }

                    bookFragment.mLoadingView.showError(bookFragment.getString(errorMsg), clickDispatcher);
                }
                break;
            default:
                ErrorReporter.reportThrowable(t);
                quoteFragment = (AddQuoteListFragment) owner;
                if (quoteFragment.mLoadingView != null) {
                    // Unlike kinds 0 and 1, the message here comes from
                    // ReaderUtils.getErrorMessage for the throwable, and there is no added or
                    // detached check, only a null check on mLoadingView.
                    quoteFragment.mLoadingView.showError(ReaderUtils.getErrorMessage(quoteFragment.getActivity(), t), new ClickDispatcher(this, 12));
                }
        }

    }

    /**
     * Any response where response.raw().isSuccessful() is false goes to onFailure wrapped in ExceptionWithResponse, so
     * both error paths look the same.
     */
    @Override
    public final void onResponse(Call call, Response response) {
        Fragment owner = this.fragment;
        int kind = this.kind;
        long listing;
        AddReviewPostFragment reviewFragment;
        switch (kind) {
            case 0:
                if (response.raw().isSuccessful()) {
                    reviewFragment = (AddReviewPostFragment) owner;
                    // Nothing is touched unless the fragment is still attached and mLoadingView
                    // exists, so a response that arrives after the screen is gone is dropped.
                    if (reviewFragment.getActivity() != null && reviewFragment.isAdded() && !reviewFragment.isDetached() && reviewFragment.mLoadingView != null) {
                        // response.body() is cast to MemberBookReview, and its text fills the editor
                        // before the loading view hides.
                        reviewFragment.memberReview = (MemberBookReview) response.body();
                        reviewFragment.review.setText(reviewFragment.memberReview.getReviewText());
                        reviewFragment.mLoadingView.hide();
                        // The header is bound from the fragment's own fields, with listing
                        // narrowed from long to int for bind.
                        reviewFragment.bookHeader.bind(reviewFragment.bookId, reviewFragment.authorName, reviewFragment.title, reviewFragment.imageUrl, reviewFragment.myRating, reviewFragment.averageRating, (int) reviewFragment.listing, reviewFragment.reviewHelper);
                    }
                } else {
                    onFailure(call, new ExceptionWithResponse(response));
                }
                break;
            case 1:
                if (response.raw().isSuccessful()) {
                    BookInfoResponse bookInfo = (BookInfoResponse) response.body();
                    reviewFragment = (AddReviewPostFragment) owner;
                    if (reviewFragment.getActivity() != null && reviewFragment.isAdded() && !reviewFragment.isDetached()) {
                        // A bookId of 0 marks a fragment that had no book id before this response;
                        // in that case the loading view is hidden here, memberReview is cleared
                        // and no further load is started.
                        if (reviewFragment.bookId == 0L) {
                            reviewFragment.mLoadingView.hide();
                            reviewFragment.bookId = bookInfo.getBookId();
                            if (bookInfo.getMemberListing() != null) {
                                // The member listing, when present, becomes the fragment's
                                // listing; for example, a listing of 3 is stored as 3L, and a null
                                // listing falls back to 2L.
                                listing = bookInfo.getMemberListing().intValue();
                            } else {
                                listing = 2L;
                            }

                            reviewFragment.listing = listing;
                            reviewFragment.bookHeader.bind(reviewFragment.bookId, reviewFragment.authorName, reviewFragment.title, reviewFragment.imageUrl, reviewFragment.myRating, reviewFragment.averageRating, (int) reviewFragment.listing, reviewFragment.reviewHelper);
                            // Clearing memberReview leaves the fragment with no existing review
                            // for this book on this path.
                            reviewFragment.memberReview = null;
                        } else {
                            reviewFragment.bookId = bookInfo.getBookId();
                            if (bookInfo.getMemberListing() != null) {
                                listing = bookInfo.getMemberListing().intValue();
                            } else {
                                listing = 2L;
                            }

                            reviewFragment.listing = listing;
                            reviewFragment.bookHeader.bind(reviewFragment.bookId, reviewFragment.authorName, reviewFragment.title, reviewFragment.imageUrl, reviewFragment.myRating, reviewFragment.averageRating, (int) reviewFragment.listing, reviewFragment.reviewHelper);
                            // With a known book id the loading view stays up and loadBookDetails
                            // starts the next request, so hiding is left to that later load.
                            AddReviewPostFragment.loadBookDetails(reviewFragment);
                        }
                    }
                } else {
                    onFailure(call, new ExceptionWithResponse(response));
                }
                break;
            default:
                AddQuoteListFragment quoteFragment = (AddQuoteListFragment) owner;
                // The attachment check comes before the success check, so in this branch an
                // unsuccessful response that arrives after the fragment is gone is neither
                // reported nor shown.
                if (quoteFragment.getActivity() != null && quoteFragment.isAdded() && !quoteFragment.isDetached()) {
                    if (response.raw().isSuccessful()) {
                        SuggestedBooksToQuoteResponse suggestions = (SuggestedBooksToQuoteResponse) response.body();
                        // The no data state appears only when both lists are empty. If either list
                        // has items, the empty section's card is hidden and the loading view is
                        // hidden at the end. For example, two authors and no books give two author
                        // rows, set cardBooks to GONE, and then hide the loading view.
                        if (suggestions.getAuthors().isEmpty() && suggestions.getBooks().isEmpty()) {
                            quoteFragment.mLoadingView.showNoData(quoteFragment.mLoadingView.getResources().getString(R.string.no_data));
                        } else {
                            if (!suggestions.getAuthors().isEmpty()) {
                                List<SuggestedBooksToQuoteResponse.Author> authors = suggestions.getAuthors();
                                // Existing rows are removed first, so a repeated load replaces the
                                // list rather than adding to it.
                                quoteFragment.llAuthors.removeAllViews();

                                for (SuggestedBooksToQuoteResponse.Author author : authors) {
                                    // Each row is inflated with no parent, then styled with
                                    // FontHelper before it is bound and added.
                                    AuthorItemView authorView = (AuthorItemView) LayoutInflater.from(quoteFragment.getActivity()).inflate(R.layout.item_author_books_count, null);
                                    FontHelper.applyToViewGroup(authorView);
                                    authorView.bind(author);
                                    quoteFragment.llAuthors.addView(authorView);
                                }
                            } else {
                                quoteFragment.cardAuthors.setVisibility(View.GONE);
                            }

                            if (!suggestions.getBooks().isEmpty()) {
                                List<SuggestedBooksToQuoteResponse.Book> books = suggestions.getBooks();
                                quoteFragment.llBooks.removeAllViews();

                                for (SuggestedBooksToQuoteResponse.Book book : books) {
                                    BookRateItemView bookView = (BookRateItemView) LayoutInflater.from(quoteFragment.getActivity()).inflate(R.layout.item_book_rate, null);
                                    // Book rows are styled with applyToTagView, while author rows
                                    // use applyToViewGroup.
                                    FontHelper.applyToTagView(bookView);
                                    bookView.bind(book);
                                    quoteFragment.llBooks.addView(bookView);
                                }
                            } else {
                                quoteFragment.cardBooks.setVisibility(View.GONE);
                            }

                            quoteFragment.mLoadingView.hide();
                        }
                    } else {
                        onFailure(call, new ExceptionWithResponse(response));
                    }
                }
        }

    }


}
