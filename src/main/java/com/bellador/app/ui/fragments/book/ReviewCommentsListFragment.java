/*
 * A screen that lists the comments on one review, with a text box and a send icon for adding a new
 * comment. onCreate reads the existing comments and the review id from the arguments and builds
 * the adapter, and onViewCreated fills the list and sets up the toolbar. Tapping the icon disables
 * it, shows a progress dialog and sends the text through the default API. CommentPostCallback then
 * reads and resets this fragment's isPosting, progressDialog, ivComment, etComment and adapter
 * when the reply arrives.
 */
package com.bellador.app.ui.fragments.book;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bellador.app.R;
import com.bellador.app.model.api.request.abjjadayah.comment.AddCommentOnReviewRequest;
import com.bellador.app.ui.custom_view.bellador.bellador.BelladorNewToolbar;
import com.bumptech.glide.g_2;
import com.google.gson.internal.f_2;

import app.account.OnboardingBlocks;
import app.account.UserSessionManager;
import app.ui.util.EditorActionListener;
import app.library.adapter2.BelladorPostsAdapter;
import app.book.navigation.FontHelper;
import app.network.ApiFactory;

import java.util.ArrayList;

public class ReviewCommentsListFragment extends Fragment {

    public Unbinder unbinder;

    @BindView(android.R.id.list)
    ListView mListView;

    @BindView(R.id.comment)
    EditText etComment;

    @BindView(R.id.ic_comment)
    ImageView ivComment;

    public static final int DEFAULT_VALUE = 0;
    public BelladorPostsAdapter adapter;
    public ArrayList comments = new ArrayList();
    public ProgressDialog progressDialog;

    /**
     * True from the send until the callback answers; commentClicked ignores taps while it is set,
     * so quick repeated taps send one comment only.
     */
    public boolean isPosting = false;
    /**
     * Review the new comment is attached to; stays 0 when the fragment has no arguments.
     */
    public long reviewId;

    @OnClick(R.id.ic_comment)
    public void commentClicked() {

        // An empty box or a send already in flight leaves the tap with no effect.
        if (!etComment.getText().toString().isEmpty()
                && !isPosting) {
            ArrayList blocks = OnboardingBlocks.blocks;
            UserSessionManager sessionManager = UserSessionManager.instance;
            ProgressDialog progressDialog = null;
            // The request goes out only when this f_2.w call returns false; otherwise the tap does
            // nothing.
            if (!f_2.w(6, false, null, null, null)) {

                isPosting = true;
                ivComment.setEnabled(false);
                ivComment.setAlpha(0.5f);

                if (getActivity() != null) {
                    progressDialog = new ProgressDialog(getActivity());
                    progressDialog.setMessage(getActivity().getString(R.string.loading));
                    // An exception from show is swallowed, so the request is still sent without a
                    // visible dialog.
                    try {
                        progressDialog.show();
                    } catch (Exception ignored) {
                    }
                }

                // Stored even when null, because the callback checks for null before dismissing.
                this.progressDialog = progressDialog;

                // The callback keeps this fragment and updates its fields when the reply arrives.
                ApiFactory.getDefaultApi(getActivity())
                        .addCommentOnReview(new AddCommentOnReviewRequest(reviewId, etComment.getText().toString()))
                        .enqueue(new CommentPostCallback(this));
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // EXTRA_ITEM holds the comments shown at start and EXTRA_ID the review id; without
            // arguments the list stays empty.
            comments = getArguments().getParcelableArrayList("EXTRA_ITEM");
            reviewId = getArguments().getLong("EXTRA_ID");
        }

        adapter = new BelladorPostsAdapter(getActivity(), 1);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bellador_add_author, container, false);
        unbinder = ButterKnife.bind(this, view);
        FontHelper.applyToViewGroup((ViewGroup) view);
        return view;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields, so a reply that arrives later must check them, as
        // CommentPostCallback.onFailure does with ivComment.
        unbinder.unbind();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {

        etComment.setOnEditorActionListener(new EditorActionListener(this, 2));

        // Items are set before the adapter is attached, so the list's first draw already shows the
        // comments.
        adapter.setItems(comments);
        mListView.setAdapter(adapter);

        BelladorNewToolbar mToolbar = view.findViewById(R.id.toolbar);

        // The toolbar takes a Kotlin function, hence the Unit return; back goes through the
        // activity's dispatcher so that any registered back callbacks run.
        mToolbar.setOnBackClicked(() -> { requireActivity().getOnBackPressedDispatcher().onBackPressed(); return kotlin.Unit.INSTANCE; });
        mToolbar.hideBookmark();
        ImageView shareButton = mToolbar.shareButton;
        if (shareButton != null) {
            g_2.c0(shareButton);
        }
        mToolbar.setHeaderText(getString(R.string.comments), null);

    }

}
