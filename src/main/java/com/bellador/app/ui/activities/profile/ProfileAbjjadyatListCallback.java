/*
 * Handles the result of one member-posts request for ProfileAbjjadyatListActivity. A successful
 * HTTP response appends the returned posts and hides the loading view. Any other status is wrapped
 * and sent through onFailure. onFailure reports the error and shows a message with a retry for the
 * same page token.
 */
package com.bellador.app.ui.activities.profile;

import com.bellador.app.R;
import com.bellador.app.model.api.base.ExceptionWithResponse;

import app.errors.ErrorReporter;

import java.io.IOException;
import java.util.ArrayList;

import app.profile.pagination.ClickActionListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ProfileAbjjadyatListCallback implements Callback {
    private final ProfileAbjjadyatListActivity activity;
    private final String pageToken;

    public ProfileAbjjadyatListCallback(ProfileAbjjadyatListActivity activity, String pageToken) {
        this.activity = activity;
        this.pageToken = pageToken;
    }

    /** The list screen whose posts this callback loads; its retry reloads the same page. */
    public final ProfileAbjjadyatListActivity getHost() {
        return activity;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        // Checks the raw HTTP status, so a 4xx or 5xx reply reaches the error view just as a
        // network failure does.
        if (response.raw().isSuccessful()) {
            ProfileAbjjadyatListActivity activity = this.activity;
            activity.mSwipeRefreshLayout.setRefreshing(false);
            // Items are appended, so successive pages build up until onRefresh clears the adapter.
            activity.adapter.addItems((ArrayList) response.body());
            activity.mLoadingHelperView.hide();
        } else {
            onFailure(call, new ExceptionWithResponse(response));
        }
    }

    @Override
    public final void onFailure(Call call, Throwable throwable) {
        ErrorReporter.reportThrowable(throwable);
        ProfileAbjjadyatListActivity activity = this.activity;
        // Once the activity is going away or its views have been unbound, only the report above
        // happens.
        if (activity.isDestroyed() || activity.isFinishing() || activity.mLoadingHelperView == null) {
            return;
        }
        activity.mSwipeRefreshLayout.setRefreshing(false);
        // the error view offers a retry for the same page token
        if (throwable != null && throwable instanceof IOException) {
            activity.mLoadingHelperView.showError(activity.getString(R.string.error_no_network_connection), new ClickActionListener(0, this, pageToken));
        } else {
            activity.mLoadingHelperView.showError(activity.getString(R.string.error_unknown), new ClickActionListener(0, this, pageToken));
        }
    }
}
