/*
 * Routes a tapped notification to the content it refers to. onCreate reads the parcelled
 * NotificationsResponse from the intent. It parses the params JSON into a model chosen by the
 * template id. Depending on the model's type, it then calls openPost, openQuote or openBookReview,
 * or opens the profile of the user who followed. Each open method shows a loading dialog and
 * enqueues a single-item request. Its NotificationResponseCallback gets this activity, the dialog
 * and a kind code, so what follows the request is left to that callback.
 */
package com.bellador.app.ui.activities.notifiation;

import android.app.ProgressDialog;
import android.os.Bundle;

import com.bellador.app.R;
import com.bellador.app.model.api.request.abjjadayah.get.GetSinglePostRequest;
import com.bellador.app.model.api.request.book.get.GetSignleBookQuoteRequest;
import com.bellador.app.model.api.request.book.get.GetSingleBookReviewRequest;
import com.bellador.app.model.api.response.abjjadyah.post_kinds.SomeoneCommentedOnYourStuffParameter;
import com.bellador.app.model.api.response.abjjadyah.post_kinds.SomeoneFollowedYouParameter;
import com.bellador.app.model.api.response.abjjadyah.post_kinds.SomeoneLikedMyContribution;
import com.bellador.app.model.api.response.abjjadyah.post_kinds.SomeonePostedToYourBoardParameter;
import com.bellador.app.model.api.response.notification.NotificationsResponse;
import com.bellador.app.model.api.response.notification.SomeoneCommentedAfterYouComment;

import app.network.ApiFactory;

import app.json.JsonHelper;

import app.errors.ErrorReporter;

import app.base.RtlBaseActivity;

import app.notification.NotificationResponseCallback;

import app.book.navigation.AppNavigator;
import app.book.navigation.FontHelper;

import xy.AppLogger;
import xy.Logger2;

public class NotificationDetailsActivity extends RtlBaseActivity {
    @Override
    public final boolean wrapContextEnabled() {
        return true;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_bellador_details);

        if (getActionBar() != null) {
            getActionBar().setDisplayHomeAsUpEnabled(true);
        }

        FontHelper.applyActionBarTypeface(this, getString(R.string.font_roman));

        // Without extras there is nothing to route, so the missing data is reported and the screen
        // closes before any lookup.
        if (getIntent().getExtras() == null) {
            ErrorReporter.reportException(new Exception("Parcelables are empty"));
            finish();
            return;
        }
        NotificationsResponse notificationsResponse = getIntent().getExtras().getParcelable("EXTRA_ITEM");
        Logger2 logger = AppLogger.logger;
        logger.tag("NotificationDetails");
        logger.log("onCreate "+notificationsResponse);
        // A missing EXTRA_ITEM parcelable closes the screen without a report, unlike missing
        // extras.
        if (notificationsResponse == null) {
            finish();
            return;
        }
        // The params object is turned back into a JSON string so JsonHelper can bind it to the
        // model class for the template.
        String params = notificationsResponse.getParams().toString();
        // Template ids 9 to 13 are handled here; any other id starts no request.
        switch (notificationsResponse.getTemplateId()) {
            case 9://someone posted to your board.
                SomeonePostedToYourBoardParameter model = JsonHelper.INSTANCE.fromJson(SomeonePostedToYourBoardParameter.class, params);
                openPost(model.ItemId);
                break;
            case 10://someone commented on your stuff.
                SomeoneCommentedOnYourStuffParameter model10 = JsonHelper.INSTANCE.fromJson(SomeoneCommentedOnYourStuffParameter.class, params);
                // Only the BoardPost and BookReview types lead anywhere; any other type starts no
                // request.
                switch (model10.getType()) {
                    case BoardPost:
                        openPost(model10.ItemId);
                        break;
                    case BookReview:
                        openBookReview(model10.ItemId);
                        break;
                }
                break;
            case 11://someone liked your Stuff
                SomeoneLikedMyContribution model11 = JsonHelper.INSTANCE.fromJson(SomeoneLikedMyContribution.class, params);
                // A like can target a post, a quote or a review, and each goes to its own loader
                // with the same ItemId.
                switch (model11.getType()) {
                    case Post:
                        openPost(model11.ItemId);
                        break;
                    case Quote:
                        openQuote(model11.ItemId);
                        break;
                    case Review:
                        openBookReview(model11.ItemId);
                        break;
                }
                break;
            case 12://someone followed you //open in profile.
                SomeoneFollowedYouParameter model12 = JsonHelper.INSTANCE.fromJson(SomeoneFollowedYouParameter.class, params);
                // A follow has no item to fetch, so the profile opens directly and this screen
                // finishes at once instead of waiting on a callback.
                AppNavigator.openProfile(model12.PosterId, this);
                finish();
                break;
            case 13://someone commented after your comment.
                SomeoneCommentedAfterYouComment model13 = JsonHelper.INSTANCE.fromJson(SomeoneCommentedAfterYouComment.class, params);
                switch (model13.getType()) {
                    case BoardPost:
                        openPost(model13.ItemId);
                        break;
                    case BookReview:
                        openBookReview(model13.ItemId);
                        break;
                }
                break;
        }

    }

    /**
     * Shows a loading dialog, then asks the default API for the post with this id. The callback
     * gets kind 0, against 1 for reviews and 2 for quotes, so it can tell the responses apart.
     */
    public final void openPost(long postId) {
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.loading));
        // A failure to show the dialog is swallowed, so the request is still sent.
        try {
            progressDialog.show();
        } catch (Exception ignore) {

        }
        ApiFactory.getDefaultApi(this)
                .getSinglePost(new GetSinglePostRequest(postId))
                .enqueue(new NotificationResponseCallback(this, progressDialog, 0));
    }


    /**
     * Same flow as openPost, but for a book quote: postId here is the ItemId from a liked quote,
     * and the callback kind is 2.
     */
    private void openQuote(long postId) {
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.loading));
        try {
            progressDialog.show();
        } catch (Exception ignore) {

        }
        ApiFactory.getDefaultApi(this)
                .getBookQuote(new GetSignleBookQuoteRequest(postId))
                .enqueue(new NotificationResponseCallback(this, progressDialog, 2));
    }

    /**
     * Same flow as openPost for a book review, tagged with kind 1.
     */
    public final void openBookReview(long reviewId) {
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.loading));
        try {
            progressDialog.show();
        } catch (Exception ignore) {

        }
        ApiFactory.getDefaultApi(this)
                .getSingleBookReview(new GetSingleBookReviewRequest(reviewId))
                .enqueue(new NotificationResponseCallback(this, progressDialog, 1));
    }
}
