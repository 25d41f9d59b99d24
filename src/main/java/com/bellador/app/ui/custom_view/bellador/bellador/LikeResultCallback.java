/*
 * Handles the server's answer to a like or unlike request made from a BelladorItemViewGeneric. On
 * success it re-enables the like control. For a read-only item it also flips the like state and
 * count locally. It then broadcasts ACTION_LIKE with the post id through LocalBroadcastManager. A
 * non-successful HTTP status is routed into onFailure() as an ExceptionWithResponse, which reports
 * the error, re-enables the control and shows an error toast.
 */
package com.bellador.app.ui.custom_view.bellador.bellador;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.bellador.app.model.api.base.ExceptionWithResponse;
import com.bellador.app.model.api.response.abjjadyah.SinglePostResponse;

import app.persistence.ReaderUtils;

import app.errors.ErrorReporter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class LikeResultCallback implements Callback {

    public final BelladorItemViewGeneric itemView;

    public LikeResultCallback(BelladorItemViewGeneric belladorItemViewGeneric) {
        this.itemView = belladorItemViewGeneric;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        BelladorItemViewGeneric belladorItemViewGeneric = this.itemView;
        // isSuccessful on the raw OkHttp response means a status from 200 to 299.
        if (response.raw().isSuccessful()) {
            // With no context, nothing is updated and no broadcast is sent.
            if (belladorItemViewGeneric.getContext() != null) {
                belladorItemViewGeneric.belladorCount.setEnabled(true);
                if (belladorItemViewGeneric.readOnly) {
                    SinglePostResponse singlePostResponse = belladorItemViewGeneric.post;
                    // The count moves against the current flag before the flag flips, so a liked
                    // post with 5 likes drops to 4 and an unliked one rises to 6. Swapping these
                    // two steps would move the count the wrong way.
                    singlePostResponse.setLikeCount(singlePostResponse.getMemberLikesPost().booleanValue() ? belladorItemViewGeneric.post.getLikeCount().intValue() - 1 : belladorItemViewGeneric.post.getLikeCount().intValue() + 1);
                    SinglePostResponse singlePostResponse2 = belladorItemViewGeneric.post;
                    singlePostResponse2.setMemberLikesPost(!singlePostResponse2.getMemberLikesPost());
                    belladorItemViewGeneric.belladorCount.setChecked(belladorItemViewGeneric.post.getMemberLikesPost());
                    belladorItemViewGeneric.belladorCount.setText("" + belladorItemViewGeneric.post.getLikeCount());
                }
                // Sent whether or not the item is read-only, so every ACTION_LIKE receiver learns
                // which post changed.
                Intent intent = new Intent("ACTION_LIKE");
                intent.putExtra("EXTRA_LIKE_ITEM_ID", belladorItemViewGeneric.post.getId());
                LocalBroadcastManager.getInstance(belladorItemViewGeneric.getContext()).sendBroadcast(intent);
                return;
            }
            return;
        }
        onFailure(call, new ExceptionWithResponse(response));
    }

    @Override
    public final void onFailure(Call call, Throwable throwable) {
        BelladorItemViewGeneric belladorItemViewGeneric = this.itemView;
        ErrorReporter.reportThrowable(throwable);
        // The cast of the context to FragmentActivity, or the toast itself, may throw; any such
        // exception is reported instead of escaping the callback.
        try {
            belladorItemViewGeneric.belladorCount.setEnabled(true);
            ReaderUtils.showErrorToast((FragmentActivity) belladorItemViewGeneric.getContext(), throwable);
        } catch (Exception exception) {
            ErrorReporter.reportException(exception);
        }
    }
}
