/*
 * Lets a member publish a quote from a book. onCreate reads the book and author ids from the
 * fragment's arguments. The views are bound with ButterKnife in onCreateView and released in
 * onDestroyView, so both network callbacks first check a view field for null to tell whether the
 * screen is still shown. follow() sends a follow request for the book, and publish() sends the
 * trimmed text as a quote. Both go through ApiFactory's default API and send a non-success HTTP
 * reply down the same path as a network failure.
 */
package com.bellador.app.ui.fragments.add;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bellador.app.R;
import com.bellador.app.model.api.base.ExceptionWithResponse;
import com.bellador.app.model.api.request.abjjadayah.add.AddQuoteRequest;
import com.bellador.app.model.api.request.profile.action.FollowBookRequest;
import com.bellador.app.ui.custom_view.bellador.book.BookHeaderItemViewSimple;
import com.bellador.app.ui.custom_view.other.LoadingHelperView;

import java.io.IOException;

import app.network.ApiFactory;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retry.RetryListener;

/**
 * Adds a quote from a book (the screen of the ButterKnife version): the member may follow the
 * book, types the quote in review and publishes it. The book and its author come as the
 * arguments EXTRA_BOOK_ID and EXTRA_AUTHOR_ID.
 */
public class AddQuotePostFragment extends Fragment {
    public ImageView bookImage;
    public TextView title;
    public TextView rateCount;
    public AppCompatRatingBar ratingBar;
    public EditText review;
    public AppCompatToggleButton followUnfollow;
    public BookHeaderItemViewSimple bookHeader;
    public RelativeLayout authorHeader;
    public LoadingHelperView mLoadingView;

    public long bookId;
    public long authorId;
    public Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // A missing key reads as 0, so without these arguments both ids stay 0 and are sent
            // that way.
            bookId = args.getLong("EXTRA_BOOK_ID");
            authorId = args.getLong("EXTRA_AUTHOR_ID");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_add_quote_post_book, container, false);
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The unbinder is created in onCreateView, so this call relies on that having run.
        unbinder.unbind();
    }

    /** The toggle has already changed its state; a refused or failed request turns it back. */
    public void follow() {
        // The toggle stays disabled until the request settles, so it cannot be flipped again while
        // the request is out.
        followUnfollow.setEnabled(false);
        ApiFactory.getDefaultApi(requireContext()).followBook(new FollowBookRequest(bookId))
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if (response.isSuccessful()) {
                            // On success the toggle already shows the new state; it only needs
                            // enabling again.
                            if (followUnfollow != null) followUnfollow.setEnabled(true);
                        } else {
                            // The HTTP error is wrapped in ExceptionWithResponse and handled by
                            // onFailure, so it gets the same roll-back as a network failure.
                            onFailure(call, new ExceptionWithResponse(response));
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        // Null once the view is gone.
                        if (followUnfollow == null) return;
                        // Undoes the tap. For example, a tap that turned following on and then
                        // failed leaves the toggle unchecked again.
                        followUnfollow.setChecked(!followUnfollow.isChecked());
                        followUnfollow.setEnabled(true);
                    }
                });
    }

    /** An empty quote shows a required-field error and sends nothing; a published one closes the screen. */
    public void publish() {
        // Trimmed, so a quote made only of spaces counts as empty.
        String text = review.getText().toString().trim();
        if (text.isEmpty()) {
            review.setError(getString(R.string.error_required));
            return;
        }
        mLoadingView.showLoading();
        // The third constructor argument is always false here.
        ApiFactory.getDefaultApi(requireContext()).addQuote(new AddQuoteRequest(text, authorId, false, bookId))
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if (!response.isSuccessful()) {
                            onFailure(call, new ExceptionWithResponse(response));
                        } else if (mLoadingView != null) {
                            mLoadingView.hide();
                            Toast.makeText(requireContext(), R.string.published_successfully, Toast.LENGTH_SHORT).show();
                            // Success removes this screen by popping the parent fragment manager's
                            // back stack.
                            getParentFragmentManager().popBackStack();
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        if (mLoadingView == null) return;
                        // An IOException means no response arrived, so the no-network text is
                        // shown. Anything else, including the wrapped HTTP error, gets the
                        // unknown-error text. RetryListener is handed the call and this callback,
                        // so a retry is handled the same way.
                        mLoadingView.showError(getString(t instanceof IOException
                                ? R.string.error_no_network_connection : R.string.error_unknown),
                                new RetryListener<>(call, this));
                    }
                });
    }
}
