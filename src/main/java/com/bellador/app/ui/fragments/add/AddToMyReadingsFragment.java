/*
 * Lets the member find a book to add to their reading list. The list starts with suggested books,
 * and it shows search results once the search box is used. onViewCreated connects the SearchView
 * to a SearchQueryListener, installs a BookReadingStatusAdapter and requests 30 suggestions.
 * Responses reach BookSearchCallback in mode 0 for suggestions and mode 1 for searches. Tapping a
 * row hands that book's id to AppNavigator.launchAction with the add_to_my_reading source screen.
 * Only the suggestions call is kept, so onDestroyView can cancel it.
 */
package com.bellador.app.ui.fragments.add;

import android.app.ActionBar;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ScrollView;
import android.widget.SearchView;
import android.widget.TableLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bellador.app.R;
import app.library.adapter2.BookReadingStatusAdapter;
import com.bellador.app.model.api.request.lists.GetSuggestedBooksRequest;
import com.bellador.app.model.api.request.search.SearchBookRequest;
import com.bellador.app.model.api.response.book.BookResponse;
import app.network.ApiFactory;
import app.parcel.ActionSource;
import app.parcel.ActionSourceScreen;
import app.book.navigation.AppNavigator;
import com.bellador.app.ui.custom_view.lists.EndlessListView;
import com.bellador.app.ui.custom_view.other.LoadingHelperView;
import app.ui.rate.CardValidCallback;
import app.util4.AppUtils;

import retrofit2.Call;

public class AddToMyReadingsFragment extends Fragment implements AdapterView.OnItemClickListener {
    @BindView(android.R.id.list)
    EndlessListView mListView;

    @BindView(R.id.loadingView)
    LoadingHelperView mLoadingView;

    @BindView(R.id.search)
    SearchView mSearchView;

    @BindView(R.id.searchTable)
    TableLayout searchTable;

    @BindView(R.id.tableScroll)
    ScrollView tableScroll;

    /**
     * Starts empty; searchBooks sends whatever value this field holds when it is called.
     */
    public String query = "";


    public int offset = 0;
    public int page = 1;
    /** Number of result pages the last search reported; BookSearchCallback stores it. */
    public Integer pageCount;
    public BookReadingStatusAdapter adapter;

    public Unbinder unbinder;

    public Call suggestionsCall;


    /**
     * Refreshes the list of suggested books
     */
    public final void loadSuggestedBooks() {
        mLoadingView.showLoading();
        // Asks the server for 30 suggested books.
        GetSuggestedBooksRequest request = new GetSuggestedBooksRequest(30);
        // The Call is stored before enqueue so that onDestroyView can cancel it if it is still
        // pending.
        suggestionsCall = ApiFactory.getDefaultApi(getActivity())
                .getSuggestedBooks(request);
        suggestionsCall.enqueue(suggestionsListener);
    }

    public final BookSearchCallback suggestionsListener = new BookSearchCallback(this, 0);

    /**
     * Searches books matching the current query.
     *
     * @param offset passed on to the search request
     */
    public final synchronized void searchBooks(final int offset) {
        SearchBookRequest request = new SearchBookRequest(query, offset);
        ApiFactory.getDefaultApi(getActivity())
                .searchBook(request).enqueue(searchListener);
    }

    public final BookSearchCallback searchListener = new BookSearchCallback(this, 1);

    public final CardValidCallback loadingListener = new CardValidCallback(this, 2);

    public final SearchQueryListener queryTextListener = new SearchQueryListener(this, 2);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this fragment to take part in the activity's options menu.
        setHasOptionsMenu(true);

        final android.app.Activity context = getActivity();
        // Assumes the fragment is already attached; a null activity would throw here.
        ActionBar bar = getActivity().getActionBar();
        AppUtils.setupTitleOnlyActionBar(context, bar, context.getString(R.string.add_to_my_reading_list));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Views are unbound first, then any pending suggestions request is cancelled; the null
        // check covers a view destroyed before loadSuggestedBooks ran.
        unbinder.unbind();
        if (suggestionsCall != null) suggestionsCall.cancel();
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Clears focus from the search box before its listener is attached.
        mSearchView.clearFocus();
        mSearchView.setOnQueryTextListener(queryTextListener);
        adapter = new BookReadingStatusAdapter(getActivity());
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(this);
        // Suggestions are requested only after the adapter and click listener are in place.
        loadSuggestedBooks();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Assumes every adapter item is a BookResponse; any other item type throws
        // ClassCastException.
        BookResponse book = (BookResponse) parent.getItemAtPosition(position);
        FragmentActivity activity = getActivity();
        // The book id is passed as decimal text, for example 42 becomes "42".
        AppNavigator.launchAction(activity,
                new ActionSource(ActionSourceScreen.add_to_my_reading, null,null),
                "" + book.getBookId(), false);
    }


}
