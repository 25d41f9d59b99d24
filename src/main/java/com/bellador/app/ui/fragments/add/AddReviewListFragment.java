/*
 * Lists books the user can pick to review, first showing suggested books and then search results
 * for the typed query. Each view creation builds a fresh adapter and starts a suggestions request
 * answered by suggestionsCallback. searchBooks sends a paged search answered by searchCallback.
 * Both Calls are kept so onDestroyView can cancel them before unbinding. Tapping a row turns the
 * book into BookBrowseData and opens BookAddReviewActivity for it.
 */
package com.bellador.app.ui.fragments.add;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ScrollView;
import android.widget.SearchView;
import android.widget.TableLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bellador.app.R;
import com.bellador.app.model.api.request.lists.GetSuggestedBooksRequest;
import com.bellador.app.model.api.request.search.SearchBookRequest;
import com.bellador.app.model.api.response.add.SuggestedBooksToQuoteResponse;
import com.bellador.app.model.wrapper.BookBrowseData;
import com.bellador.app.ui.activities.book.add.BookAddReviewActivity;
import com.bellador.app.ui.custom_view.lists.EndlessListView;
import com.bellador.app.ui.custom_view.other.LoadingHelperView;

import app.library.adapter2.ProfileBookRateAdapter;
import app.ui.rate.CardValidCallback;
import app.network.ApiFactory;
import app.util4.AppUtils;

import retrofit2.Call;

/**
 * @see AdapterView.OnItemClickListener
 * Search view for books from which review will be created
 */
public class AddReviewListFragment extends Fragment implements AdapterView.OnItemClickListener {
    public static final int DEFAULT_MODE = 0;

    public ProfileBookRateAdapter adapter;
    public Unbinder unbinder;

    /**
     * Read by searchBooks when each request is built; it starts empty.
     */
    public String query = "";
    public int offset = 0;
    public int page = 1;

    /**
     * These are final, so one instance of each callback and listener serves every view the
     * fragment creates.
     */
    public final AddReviewListCallback suggestionsCallback = new AddReviewListCallback(this);
    public final AddReviewSearchCallback searchCallback = new AddReviewSearchCallback(this);

    /**
     * Hold the latest suggestions and search requests; searchBooks replaces searchCall on each
     * call, so only the newest search can be cancelled.
     */
    public Call suggestionsCall, searchCall;

    @BindView(R.id.tableScroll)
    ScrollView tableScroll;

    @BindView(R.id.searchTable)
    TableLayout searchTable;

    @BindView(R.id.loadingView)
    LoadingHelperView mLoadingView;

    @BindView(android.R.id.list)
    EndlessListView mListView;

    @BindView(R.id.search)
    SearchView mSearchView;

    public final CardValidCallback queryListener = new CardValidCallback(this, 1);
    /**
     * queryListenerWithPage, not queryListener, is the one registered on the SearchView in
     * onCreateView.
     */
    public final SearchQueryListener queryListenerWithPage = new SearchQueryListener(this, 1);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.setupTitleOnlyActionBar(getActivity(), getActivity().getActionBar(), getActivity().getString(R.string.add_review));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_bookauthor_grid, container, false);
        unbinder = ButterKnife.bind(this, view);

        mSearchView.clearFocus();
        mSearchView.setOnQueryTextListener(queryListenerWithPage);

        mLoadingView.showLoading();

        // A new adapter is made for each view, so rows from a previous view are not kept when the
        // view is recreated.
        adapter = new ProfileBookRateAdapter(getActivity());
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(this);

        // Sent on every onCreateView, so recreating the view loads suggestions again.
        suggestionsCall = ApiFactory.getDefaultApi(getActivity()).getSuggestedBooksForReview(new GetSuggestedBooksRequest(3));
        suggestionsCall.enqueue(suggestionsCallback);
        return view;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // A null Call means that request was never started, so there is nothing to cancel.
        if (suggestionsCall != null) {
            suggestionsCall.cancel();
        }
        if (searchCall != null) {
            searchCall.cancel();
        }
        this.unbinder.unbind();
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row item must be a SuggestedBooksToQuoteResponse.Book; any other adapter item type
        // makes this cast throw.
        SuggestedBooksToQuoteResponse.Book book = (SuggestedBooksToQuoteResponse.Book) parent.getItemAtPosition(position);
        BookBrowseData bookBrowseData = BookBrowseData.buildReviewItem(book.getBookId(), book.getMainAuthor(book.getAuthors()).getName(), book.getTitle(), book.getCoverImageUrl(), book.getMemberRating(), book.getAverageRating(), 0L, 0);
        // sourceRecordId is not a buildReviewItem parameter, so it is copied onto the result
        // afterwards.
        bookBrowseData.sourceRecordId = book.getSourceRecordId();
        Intent addBookIntent = new Intent(getActivity(), BookAddReviewActivity.class);
        addBookIntent.putExtra("EXTRA_TYPE", 1);
        addBookIntent.putExtra("EXTRA_ITEM", bookBrowseData);
        // Started from the activity with request code 0, so the result goes to the activity's
        // onActivityResult, not to this fragment.
        getActivity().startActivityForResult(addBookIntent, 0);
    }

    /**
     * Searches books from the query with the specified offset
     *
     * @param offset Current offset for pagination
     */
    public final synchronized void searchBooks(int offset) {
        // The Call is stored before it is enqueued so onDestroyView can cancel it; this.query and
        // the given offset go into the request unchanged.
        this.searchCall = ApiFactory.getDefaultApi(getActivity()).searchBook(new SearchBookRequest(this.query, offset));
        searchCall.enqueue(this.searchCallback);
    }
}
