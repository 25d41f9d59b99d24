/*
 * Lets the user type a comment on the post passed in the arguments and submit it with the comment
 * icon. commentClicked marks a request pending, dims and disables the icon, shows a progress
 * dialog and enqueues addComment with AddCommentCallback. That callback later clears the flag,
 * dismisses the dialog and re-enables the icon, reading and resetting these public fields
 * directly. Subclasses supply refreshAfterComment, which the callback calls last after a 201
 * reply.
 */
package com.bellador.app.ui.fragments.abjjadyah;

import android.app.ProgressDialog;
import android.content.Context;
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
import com.bellador.app.model.api.request.abjjadayah.comment.AddCommentRequest;
import com.bellador.app.model.api.response.abjjadyah.SinglePostResponse;
import com.google.gson.internal.f_2;

import app.account.OnboardingBlocks;
import app.account.UserSessionManager;
import app.ui.util.EditorActionListener;
import app.library.adapter2.BelladorPostsAdapter;
import app.book.navigation.FontHelper;
import app.util.InstrumentUtils;
import app.network.ApiFactory;
import app.util4.AppUtils;

import java.util.ArrayList;

/**
 * Base fragment for adding a comment to an Bellador post.
 */
public abstract class BelladorAddGenericFragment extends Fragment {
    public static final int DEFAULT_MODE = 0;

    @BindView(android.R.id.list)
    protected ListView mListView;

    @BindView(R.id.comment)
    protected EditText etComment;
    @BindView(R.id.ic_comment)
    protected ImageView ivComment;

    public Unbinder unbinder;
    public BelladorPostsAdapter adapter;
    /**
     * True from enqueueing until AddCommentCallback answers; while it is set, further icon clicks
     * send nothing.
     */
    public boolean commentPending;
    /**
     * The dialog of the latest request, or null when there was no activity; the callback dismisses
     * it.
     */
    public ProgressDialog progressDialog;

    public SinglePostResponse post;

    public BelladorAddGenericFragment() {
        commentPending = false;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both the action bar title and commentClicked read post, so the arguments must carry
        // EXTRA_BELLADOR_ITEM.
        if (getArguments() != null) {
            post = getArguments().getParcelable("EXTRA_BELLADOR_ITEM");
        }

        if (getActivity().getActionBar() != null) {
            // String.format puts the post name into the abjjadyeh string for the title.
            AppUtils.setupTitleOnlyActionBar(getActivity(), getActivity().getActionBar(), String.format(getString(R.string.abjjadyeh), post.getName()));
        }

        // Created once per fragment instance rather than per view, so the same adapter and its
        // items are kept when the view is recreated.
        this.adapter = new BelladorPostsAdapter(getActivity(), 1);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bellador_add_author, container, false);
        unbinder = ButterKnife.bind(this, view);

        etComment.setOnEditorActionListener(new EditorActionListener(this, 1));

        FontHelper.applyToViewGroup((ViewGroup) view);

        // The comment box takes focus only when the hosting activity was started with
        // EXTRA_IS_COMMENTING true; the keyboard is requested in both cases.
        if (getActivity().getIntent().getBooleanExtra("EXTRA_IS_COMMENTING", false)) {
            etComment.requestFocus();
        }
        InstrumentUtils.showKeyboard(getActivity(), etComment);
        return view;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.ic_comment)
    public void commentClicked() {
        // Empty text or a request already in flight makes the click do nothing; whitespace-only
        // text still counts as non-empty.
        if (!etComment.getText().toString().isEmpty() && !commentPending) {
            ArrayList onboardingBlocks = OnboardingBlocks.blocks;
            UserSessionManager sessionManager = UserSessionManager.INSTANCE;
            ProgressDialog dialog = null;
            if (!f_2.w(6, false, null, null, null)) {
                commentPending = true;
                ivComment.setEnabled(false);
                ivComment.setAlpha(0.5f);
                Context activity = getActivity();
                if (activity != null) {
                    dialog = new ProgressDialog(activity);
                    dialog.setMessage(activity.getString(R.string.loading));
                    // Any exception from show() is dropped, so the request is still sent even if
                    // the dialog never appears.
                    try {
                        dialog.show();
                    } catch (Exception e) {
                    }
                }
                progressDialog = dialog;
                // The text is read again at send time; it is cleared only by handleCommentResponse
                // after a 201 reply.
                ApiFactory.getDefaultApi(getActivity()).addComment(new AddCommentRequest(post.getId(), etComment.getText().toString())).enqueue(new AddCommentCallback(this));
            }
        }
    }

    /**
     * Called by AddCommentCallback as its last step, after a 201 reply has been shown and
     * broadcast.
     */
    public abstract void refreshAfterComment();
}
