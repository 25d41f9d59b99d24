/*
 * Handles the reply to the add-comment request sent from BelladorAddGenericFragment, writing
 * straight into that fragment's public fields. A 2xx reply clears commentPending, dismisses the
 * shared progressDialog and re-enables ivComment, undoing what commentClicked set before
 * enqueueing. A failure does the same after reporting the error and showing a toast. A non-2xx
 * reply is wrapped in an ExceptionWithResponse and sent down the failure path. Only a 201 reply
 * goes on to handleCommentResponse, which appends the comment, broadcasts it and asks the subclass
 * to refresh.
 */
package com.bellador.app.ui.fragments.abjjadyah;

import android.content.Intent;

import app.errors.ErrorReporter;
import app.util.InstrumentUtils;
import app.persistence.ReaderUtils;

import com.bellador.app.model.api.base.ExceptionWithResponse;
import com.bellador.app.model.api.response.abjjadyah.comment.CommentsResponseParcel;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback for the add-comment request
 */
public final class AddCommentCallback implements Callback<CommentsResponseParcel> {
    /**
     * The fragment that sent the request; every UI change here goes through its fields, and only
     * after getActivity() was found non-null.
     */
    public final BelladorAddGenericFragment fragment;

    public AddCommentCallback(BelladorAddGenericFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * @param call API call
     * @param response  The response from the server.
     */
    @Override
    public final void onResponse(Call<CommentsResponseParcel> call, Response<CommentsResponseParcel> response) {
        // isSuccessful() covers every 2xx code, but only 201 adds the comment below; a 200 reply
        // just restores the input state.
        if (response.raw().isSuccessful()) {
            CommentsResponseParcel commentsResponse = response.body();
            // A null activity means the fragment is detached, so the reply is dropped without
            // touching its views.
            if ((this.fragment.getActivity() != null)) {
                this.fragment.commentPending = false;
                if (this.fragment.progressDialog != null) {
                    this.fragment.progressDialog.dismiss();
                }
                this.fragment.ivComment.setEnabled(true);
                this.fragment.ivComment.setAlpha(1.0f);
                if (response.raw().code() == 201) {
                    this.fragment.getActivity().runOnUiThread(() -> {
                        this.handleCommentResponse(commentsResponse);
                    });
                }
            }
        } else {
            // Wrapping the response lets a non-2xx reply be reported and shown as an error toast
            // the same way as a network failure.
            onFailure(call, new ExceptionWithResponse(response));
        }
    }

    /**
     * @param call The pending API call
     * @param myThrowable The error that occurred preventing the reception of the response.
     */
    @Override
    public final void onFailure(Call<CommentsResponseParcel> call, Throwable myThrowable) {
        ErrorReporter.reportThrowable(myThrowable);
        // The error is reported before this check, so it is logged even after the fragment has
        // detached.
        if ((this.fragment.getActivity() != null)) {
            this.fragment.commentPending = false;
            ReaderUtils.showErrorToast(this.fragment.getActivity(), myThrowable);
            this.fragment.ivComment.setEnabled(true);
            this.fragment.ivComment.setAlpha(1.0f);
            if (this.fragment.progressDialog != null) {
                this.fragment.progressDialog.dismiss();
            }
        }
    }

    /**
     * Shows the posted comment and broadcasts it
     *
     * @param commentsResponse Response from API call representation model
     */
    public void handleCommentResponse(CommentsResponseParcel commentsResponse) {
        // A null body still clears the text, hides the keyboard and sends the broadcast, with a
        // null EXTRA_COMMENT.
        if (commentsResponse != null) {
            this.fragment.adapter.items.add(commentsResponse);
            this.fragment.adapter.notifyDataSetChanged();
        }
        this.fragment.etComment.setText("");
        //Hide the keyboard
        InstrumentUtils.hideKeyboard(this.fragment.etComment, this.fragment.getActivity());

        this.fragment.ivComment.setEnabled(true);

        Intent commentIntent = new Intent("ACTION_COMMENT");
        commentIntent.putExtra("EXTRA_LIKE_ITEM_ID", this.fragment.post.getId());
        commentIntent.putExtra("EXTRA_COMMENT", commentsResponse);
        // The broadcast pairs the post id with the new comment and, being local, reaches only
        // receivers registered for ACTION_COMMENT in this app process.
        LocalBroadcastManager.getInstance(this.fragment.getActivity()).sendBroadcast(commentIntent);

        this.fragment.refreshAfterComment();
    }
}
