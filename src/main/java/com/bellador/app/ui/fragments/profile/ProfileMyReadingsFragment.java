/*
 * Base for a profile book-list tab that displays the adapter a subclass supplies and opens a
 * tapped book. It starts no request itself. createAdapter runs once in onCreate, the loading
 * helper is hidden as soon as the view exists, and the rows are whatever that adapter holds.
 */
package com.bellador.app.ui.fragments.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;

import androidx.fragment.app.Fragment;

import books.BookAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bellador.app.R;
import com.bellador.app.model.api.response.book.BookResponse;
import com.bellador.app.ui.custom_view.other.LoadingHelperView;

import navigators.BookNavigator;

public abstract class ProfileMyReadingsFragment extends Fragment implements AdapterView.OnItemClickListener {

    @BindView(android.R.id.list)
    public AbsListView mListView;

    @BindView(R.id.loading_helper_view)
    public LoadingHelperView mLoadingHelperView;

    public BookAdapter<BookResponse> readingsAdapter;
    public Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs once per fragment instance, so the adapter and its rows persist across view
        // recreation.
        readingsAdapter = createAdapter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Hidden at once because this class starts no request that would need a loading state.
        mLoadingHelperView.hide();
        mListView.setAdapter(readingsAdapter);

        mListView.setOnItemClickListener(this);
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Null items are skipped. Otherwise the item is cast to BookResponse and its id is passed
        // to BookNavigator as a string.
        if (parent.getItemAtPosition(position) != null) {
            final BookResponse responses = (BookResponse) parent.getItemAtPosition(position);
            BookNavigator.openBook(getActivity(),String.valueOf(responses.getBookId()));
        }

    }

    /**
     * Called from onCreate, before any view is bound. An implementation must not touch mListView
     * or mLoadingHelperView.
     */
    public abstract BookAdapter<BookResponse> createAdapter();
}
