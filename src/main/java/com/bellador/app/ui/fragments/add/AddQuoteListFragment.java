/*
 * Lists books for the user to pick as the source of a new quote, first showing suggestions and
 * then search results for the typed query. onResume either resubmits a stored query through the
 * SearchView or starts the suggestions request, whose reply goes to suggestionsCallback.
 * searchBooks sends a paged search whose reply goes to bookSearchCallback. The listeners and
 * callbacks are final fields built with the fragment, so the same instances serve every view it
 * creates.
 */
package com.bellador.app.ui.fragments.add;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SearchView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bellador.app.R;
import com.bellador.app.model.api.request.lists.GetSuggestedBooksRequest;
import com.bellador.app.model.api.request.search.SearchBookRequest;
import com.bellador.app.ui.custom_view.lists.EndlessListView;
import com.bellador.app.ui.custom_view.other.LoadingHelperView;

import app.library.adapter2.BooksAdapter;
import app.ui.rate.CardValidCallback;
import app.network.ApiFactory;
import app.util4.AppUtils;

import retrofit2.Call;

/**
 * Search view for books from which quote will be created
 */
public class AddQuoteListFragment extends Fragment {
    public static final int DEFAULT_MODE = 0;

    public BooksAdapter adapter;
    public Unbinder unbinder;

    @BindView(R.id.ll_authors)
    LinearLayout llAuthors;

    @BindView(R.id.ll_books)
    LinearLayout llBooks;

    @BindView(R.id.card_view_authors)
    CardView cardAuthors;

    @BindView(R.id.card_view_books)
    CardView cardBooks;

    @BindView(R.id.loadingView)
    LoadingHelperView mLoadingView;

    @BindView(android.R.id.list)
    EndlessListView mListView;

    @BindView(R.id.search)
    SearchView mSearchView;

    public Call suggestCall;
    /**
     * Starts empty, so the first resume loads suggestions instead of searching.
     */
    public String query = "";

    public int offset = 0;
    public int page = 1;
    /**
     * Each of these four is constructed once, with this fragment passed in.
     */
    public final BookLoadCallback suggestionsCallback = new BookLoadCallback(this, 2);
    public final AddQuoteListCallback bookSearchCallback = new AddQuoteListCallback(this);
    public final CardValidCallback searchQueryListener = new CardValidCallback(this, 0);
    public final SearchQueryListener queryListener = new SearchQueryListener(this, 0);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.setupTitleOnlyActionBar(getActivity(), getActivity().getActionBar(), getActivity().getString(R.string.add_quote));
        // Built before any view exists; onCreateView hands this same instance to each new list.
        adapter = new BooksAdapter(getActivity());
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_bookauthor_list, container, false);
        unbinder = ButterKnife.bind(this, view);

        mListView.setVisibility(View.GONE);
        mListView.setAdapter(adapter);
        mSearchView.clearFocus();
        // queryListener, not searchQueryListener, is the one that receives the SearchView's query
        // events.
        mSearchView.setOnQueryTextListener(this.queryListener);
        return view;
    }

    @Override
    public final void onDestroyView() {
        // unbind runs before the pending suggestions call is cancelled; searchBooks keeps no Call,
        // so a search in flight is not cancelled here.
        this.unbinder.unbind();
        if (suggestCall != null) {
            suggestCall.cancel();
        }
        super.onDestroyView();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (query != null && !query.isEmpty()) {
            // Passing true submits the query, so returning to the screen reruns the last search
            // through queryListener.
            mSearchView.setQuery(query, true);
        } else {
            mLoadingView.showLoading();
            suggestCall = ApiFactory.getDefaultApi(getActivity()).getSuggestedBooksForQuotes(new GetSuggestedBooksRequest(3));
            suggestCall.enqueue(this.suggestionsCallback);
        }
    }

    /**
     * Searches books from the query with the specified offset
     *
     * @param offset Current offset for pagination
     */
    public final synchronized void searchBooks(int offset) {
        // synchronized on the fragment, so two calls cannot build and enqueue requests at once;
        // this.query is read at call time and the offset is passed through unchanged.
        ApiFactory.getDefaultApi(getActivity()).searchBook(new SearchBookRequest(this.query, offset)).enqueue(bookSearchCallback);
    }
}
