/*
 * Shows one book and a text editor in which the member writes a new review or edits their existing
 * one. newInstance packs the book data into arguments, and onCreate reads them back. onViewCreated
 * starts a book-info request, handled by BookLoadCallback in mode 1, and opens the keyboard on the
 * editor. publish checks that the text is not empty. It then updates memberReview when that review
 * has a nonzero id, or else adds a new review through submitReview. Both paths hand a
 * ProgressDialog, or null, to PostResponseCallback, with mode 1 for an update and mode 0 for an
 * add.
 */
package com.bellador.app.ui.fragments.add;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bellador.app.R;
import app.book.navigation.FontHelper;
import com.bellador.app.model.api.request.abjjadayah.add.AddReviewRequest;
import com.bellador.app.model.api.request.book.BookSampleInfoBody;
import com.bellador.app.model.api.request.book.action.UpdateReviewRequest;
import com.bellador.app.model.api.response.book.review.MemberBookReview;
import app.network.ApiFactory;
import com.bellador.app.ui.custom_view.bellador.book.BookHeaderItemViewSimple;
import com.bellador.app.ui.custom_view.other.LoadingHelperView;
import app.util.InstrumentUtils;

public class AddReviewPostFragment extends Fragment {
    @BindView(R.id.bookHeader)
    BookHeaderItemViewSimple bookHeader;

    @BindView(R.id.loadingView)
    LoadingHelperView mLoadingView;

    @BindView(R.id.review)
    EditText review;

    public Long bookId;

    public String authorName;

    public String title;

    public String imageUrl;

    public double myRating;

    public double averageRating;

    public long listing;

    public Unbinder unbinder;
    /**
     * Stays null unless set from outside this class; publish treats null or an id of 0 as having
     * no existing review and posts a new one.
     */
    public MemberBookReview memberReview = null;
    public final AddReviewRatingListener reviewHelper = new AddReviewRatingListener(this);

    /**
     * Same flow as refreshBookDetails, but it asks for the member's own review of the book, which
     * the callback (mode 0 here, mode 1 there) puts in the editor.
     */
    public static void loadBookDetails(AddReviewPostFragment fragment) {
        // Requires mLoadingView to be bound, so call it only between onCreateView and
        // onDestroyView.
        fragment.mLoadingView.showLoading();
        BookSampleInfoBody request = new BookSampleInfoBody("" + fragment.bookId);
        ApiFactory.getDefaultApi(fragment.getActivity())
                .getCurrentUserBookReview(request).enqueue(new BookLoadCallback(fragment, 0));
    }

    /**
     * bookId is unboxed into putLong, so passing a null bookId throws a NullPointerException here.
     */
    public static AddReviewPostFragment newInstance(Long bookId, String recordId, String authorName, String title, String imageUrl, double myRating, double averageRating, long ratingsCount, int listing) {
        AddReviewPostFragment fragment = new AddReviewPostFragment();
        Bundle args = new Bundle();

        args.putLong("EXTRA_BOOK_ID", bookId);
        args.putString("EXTRA_RECORD_ID", recordId);
        args.putString("EXTRA_AUTHOR_NAME", authorName);
        args.putString("EXTRA_TITLE", title);
        args.putString("EXTRA_IMAGE_URL", imageUrl);
        args.putDouble("EXTRA_MY_RATING", myRating);
        args.putDouble("EXTRA_AVG_RATING", averageRating);
        args.putLong("EXTRA_RATING_COUNT", ratingsCount);
        args.putInt("EXTRA_LISTING", listing);

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            // getLong returns 0 when the key is absent; refreshBookDetails then sends "0" as the
            // id.
            bookId = args.getLong("EXTRA_BOOK_ID");

            authorName = args.getString("EXTRA_AUTHOR_NAME");
            title = args.getString("EXTRA_TITLE");
            imageUrl = args.getString("EXTRA_IMAGE_URL");

            myRating = args.getDouble("EXTRA_MY_RATING");
            averageRating = args.getDouble("EXTRA_AVG_RATING");
            // The listing was stored with putInt and is read back as an int, then widened into the
            // long field.
            listing = args.getInt("EXTRA_LISTING");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.fragment_add_review_post, container, false);

        // Keep the Unbinder so onDestroyView can clear the bound views.
        unbinder = ButterKnife.bind(this, root);

        FontHelper.applyToViewGroup((ViewGroup) root);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // From here until the next onCreateView, bookHeader, review and mLoadingView are null.
        unbinder.unbind();
    }

    public final void refreshBookDetails() {
        mLoadingView.showLoading();
        BookSampleInfoBody request = new BookSampleInfoBody(
                bookId == 0 ? "0" : "" + bookId);

        ApiFactory.getDefaultApi(getActivity())
                .getBookInfo(request).enqueue(new BookLoadCallback(this, 1));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        refreshBookDetails();
        // Focus is requested before showKeyboard so the keyboard is shown for the review editor.
        review.requestFocus();
        InstrumentUtils.showKeyboard(getActivity(), review);
    }


    /**
     * This carries no view ids; the generated binding routes clicks on the frame view here through
     * CommentClickListener.
     */
    @OnClick()
    public void publish() {
        // Clears any earlier "required" error so that a valid retry does not keep showing it.
        review.setError(null);
        // Only the length is checked, so whitespace counts as text: "  " has length 2 and is sent.
        if (review.getText().length() > 0) {
            FragmentActivity activity = getActivity();
            InstrumentUtils.hideKeyboard(review, activity);
            // A loaded review with id 7 is sent as an update for review 7; a null review or id 0
            // falls through to submitReview.
            if (memberReview != null && memberReview.getId() != 0) {
                ProgressDialog dialog = null;
                Context context = getActivity();
                // When the fragment is detached, dialog stays null and the request is still sent.
                if (context != null) {

                    dialog = new ProgressDialog(context);
                    dialog.setMessage(context.getString(R.string.loading));
                    // A failure to show the dialog is ignored so that the request below still goes
                    // out.
                    try {
                        dialog.show();
                    } catch (Exception ex) {
                    }
                }
                UpdateReviewRequest request = new UpdateReviewRequest(memberReview.getId(), review.getText().toString());
                ApiFactory.getDefaultApi(getActivity()).updateReview(request).enqueue(new PostResponseCallback(this, dialog, 1));
            } else {
                submitReview();
            }
        } else {
            review.setError(getString(R.string.error_required));
        }
    }

    public final void submitReview() {
        ProgressDialog dialog = null;
        Context context = getActivity();
        if (context != null) {

            dialog = new ProgressDialog(context);
            dialog.setMessage(context.getString(R.string.loading));
            try {
                dialog.show();
            } catch (Exception ex) {
            }
        }
        // The review text and bookId are sent, with both boolean flags set to false.
        AddReviewRequest request = new AddReviewRequest(review.getText().toString(), false, false, bookId);
        ApiFactory.getDefaultApi(getActivity()).addReview(request).enqueue(new PostResponseCallback(this, dialog, 0));

    }


}
