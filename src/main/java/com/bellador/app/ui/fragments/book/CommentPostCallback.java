/*
 * Handles the reply to the add-comment request that ReviewCommentsListFragment sends. A successful
 * reply clears the fragment's posting flag and dismisses its progress dialog. Then, on the UI
 * thread, it appends a locally built copy of the comment to the list adapter, resets the input and
 * sends the whole list to the parent fragment manager as a fragment result. A non-success HTTP
 * status is wrapped in an exception and takes the failure path, which reports it, shows a toast
 * and restores the send icon.
 */
package com.bellador.app.ui.fragments.book;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import app.account.UserSessionManager;
import app.library.adapter2.BelladorPostsAdapter;
import app.bookdetails4.BookReviewsFragment;
import app.util.InstrumentUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.persistence.ReaderUtils;
import app.errors.ErrorReporter;

import com.bellador.app.model.api.base.ExceptionWithResponse;
import com.bellador.app.model.api.response.abjjadyah.comment.CommenterResponse;
import com.bellador.app.model.api.response.abjjadyah.comment.CommentsResponseParcel;
import com.bellador.app.model.common.AppUser;
import com.bumptech.glide.g_2;

import java.util.ArrayList;

public final class CommentPostCallback implements Callback {
    public final ReviewCommentsListFragment fragment;

    public CommentPostCallback(ReviewCommentsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        // The status comes from the raw HTTP response, so a 4xx or 5xx reply arrives here as a
        // response rather than through onFailure, and this check routes it.
        if (response.raw().isSuccessful()) {
            ReviewCommentsListFragment target = fragment;
            target.isPosting = false;

            // The fragment may have been detached while the request was in flight; UI work is then
            // skipped, though isPosting has already been cleared above.
            if (target.getActivity() != null && target.isAdded() && !target.isDetached()) {
                if (target.progressDialog != null) {
                    target.progressDialog.dismiss();
                }

                target.ivComment.setAlpha(1.0F);
                target.getActivity().runOnUiThread(() -> addCommentToList(this));
            }
        } else {
            // Wrapping the response lets a non-2xx reply reuse the failure path's error report,
            // toast and icon reset.
            this.onFailure(call, new ExceptionWithResponse(response));
        }

    }

    @Override
    public final void onFailure(Call call, Throwable throwable) {
        ErrorReporter.reportThrowable(throwable);
        // After onDestroyView unbinds the views, ivComment is null, so the method stops before
        // touching any view.
        if (fragment.ivComment == null) {
            return;
        }
        fragment.isPosting = false;
        ReaderUtils.showErrorToast(fragment.getActivity(), throwable);
        if (fragment.progressDialog != null) {
            fragment.progressDialog.dismiss();
        }
        // Undoes the 0.5 alpha and disabled state set when the send started.
        fragment.ivComment.setAlpha(1.0F);
        fragment.ivComment.setEnabled(true);
    }

    /**
     * Builds the posted comment locally instead of reading one back from the reply: id 0, the
     * current time from g_2.N, and the current user's id, name and original profile image. The
     * text is read from etComment again, so it is whatever the box holds at this moment.
     */
    public static void addCommentToList(CommentPostCallback callback) {
        ReviewCommentsListFragment target = callback.fragment;
        BelladorPostsAdapter adapter = target.adapter;
        String text = target.etComment.getText().toString();

        CommentsResponseParcel comment = new CommentsResponseParcel();
        comment.setId(0L);
        comment.setCommentText(text);
        comment.setCommentDate(g_2.N());
        AppUser user = UserSessionManager.instance.getCurrentUser();
        comment.setCommenter(new CommenterResponse(user.getId(), user.getUsername(), user.getProfileImageOriginal()));

        adapter.items.add(comment);
        adapter.notifyDataSetChanged();

        target.etComment.setText("");
        FragmentActivity activity = target.getActivity();
        InstrumentUtils.hideKeyboard(target.etComment, activity);

        target.ivComment.setEnabled(true);
        Bundle bundle = new Bundle();

        int tab = BookReviewsFragment.DEFAULT_TAB;
        // A copy of every adapter item, the new comment included, is published under
        // addNewCommentResult so a listener registered on the parent fragment manager receives the
        // updated list.
        bundle.putParcelableArrayList("commentsArg", new ArrayList(target.adapter.items));
        target.getParentFragmentManager().setFragmentResult("addNewCommentResult", bundle);

    }

}
