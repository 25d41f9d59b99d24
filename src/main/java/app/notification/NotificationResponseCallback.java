/*
 * Handles the Retrofit result for one of three notification lookups and opens the matching screen.
 * The kind given at construction decides how the response body is cast and which activity and
 * extras are used. The body cast only holds if the kind matches the type the call returns. A
 * non-2xx response is sent to onFailure, so every error path ends the same way: report the error,
 * hide the progress dialog and show a short toast.
 */
package app.notification;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.Toast;

import com.bellador.app.model.api.base.ExceptionWithResponse;
import com.bellador.app.model.api.response.abjjadyah.SinglePostResponse;
import com.bellador.app.model.api.response.author.AuthorResponse;
import com.bellador.app.model.api.response.book.BookResponse;
import com.bellador.app.model.api.response.book.quote.BookQuoteResponse;
import com.bellador.app.model.api.response.book.review.BookReviewResponse;
import com.bellador.app.model.wrapper.BookBrowseData;
import com.bellador.app.ui.activities.abjjadyah.SingleAbjjadyahActivity;
import com.bellador.app.ui.activities.book.BookDetailsActivity;
import com.bellador.app.ui.activities.notifiation.NotificationDetailsActivity;

import app.errors.ErrorReporter;
import app.persistence.ReaderUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class NotificationResponseCallback
    implements Callback
{
    /**
     * 0 means a post, 1 means a book review, and any other value means a book quote.
     */
    private final int kind;
    private final NotificationDetailsActivity activity;
    private final ProgressDialog dialog;

    public NotificationResponseCallback(
        NotificationDetailsActivity activity,
        ProgressDialog dialog, int kind)
    {
        this.kind = kind;
        this.activity = activity;
        this.dialog = dialog;
    }

    /**
     * On a successful HTTP status, the handler hides the dialog, starts the next activity and then
     * finishes this one. Finishing removes the notification details screen from the back stack.
     */
    @Override
    public final void onResponse(Call call, Response response){
        int kind = this.kind;
        NotificationDetailsActivity activity = this.activity;
        Dialog dialog = this.dialog;
        // The switch puts default first, but Java still matches case 0 and case 1 exactly. Every
        // other value, such as 2 or -1, falls to the quote branch.
        switch (kind)
        {
        default:
            if(response.raw().isSuccessful())
            {
                BookQuoteResponse quoteResponse =
                    (BookQuoteResponse) response.body();
                dialog.hide();
                Intent intent =
                    new Intent(activity, BookDetailsActivity.class);
                // EXTRA_TYPE 1 tells BookDetailsActivity that the item is a quote. The review
                // branch sends 0 instead.
                intent.putExtra("EXTRA_TYPE", 1);
                intent.putExtra("EXTRA_ITEM", quoteResponse.getQuote());
                activity.startActivity(intent);
                activity.finish();
            } else
            {
                // The raw response is wrapped in an exception so that onFailure can report it and
                // build an error message from it, the same way it handles a network error.
                onFailure(call, new ExceptionWithResponse(response));
            }
            return;

        case 1:
            if(response.raw().isSuccessful())
            {
                BookReviewResponse reviewResponse =
                    (BookReviewResponse) response.body();
                dialog.hide();
                BookResponse mBook =
                    reviewResponse.getBook();
                // The browse data is built from the review's book. The main author is chosen from
                // the author list, and a null member listing is passed as -1. For example, a null
                // listing gives -1, and a listing of 3 gives 3.
                BookBrowseData data =
                    BookBrowseData
                        .buildReviewItem(mBook
                            .getBookId(),
                            AuthorResponse.getMainAuthor(mBook
                                .getAuthors())
                                .getName(),
                            mBook
                                .getTitle(),
                            mBook
                                .getCoverImageUrl(),
                            mBook
                                .getMemberRating(),
                            mBook
                                .getAverageRating(),
                            mBook
                                .getRatingCount(),
                            mBook.getMemberListing() ==
                             null ? -1 : mBook
                                .getMemberListing()
                                .intValue());
                Intent intent =
                    new Intent(activity, BookDetailsActivity.class);
                intent.putExtra("EXTRA_TYPE", 0);
                intent.putExtra("EXTRA_ITEM", reviewResponse);
                intent.putExtra("EXTRA_DATA", data);
                activity.startActivity(intent);
                activity.finish();
            } else
            {
                onFailure(call, new ExceptionWithResponse(response));
            }
            return;

        case 0:
            if(response.raw().isSuccessful())
            {
                SinglePostResponse singlePostResponse = 
                    (SinglePostResponse) response.body();
                dialog.hide();
                Intent intent = 
                    new Intent(activity, SingleAbjjadyahActivity.class);
                // Only the post goes to SingleAbjjadyahActivity, under its own extra key. No
                // EXTRA_TYPE is set for it.
                intent.putExtra("EXTRA_BELLADOR_ITEM", singlePostResponse);
                activity.startActivity(intent);
                activity.finish();
            } else
            {
                onFailure(call, new ExceptionWithResponse(response));
            }
            return;
        }
    }

    /**
     * onFailure is called by Retrofit on network errors, and by onResponse when the status is not
     * successful.
     */
    @Override
    public final void onFailure(Call call, Throwable throwable){
        int kind = this.kind;
        NotificationDetailsActivity activity = this.activity;
        Dialog dialog2 = this.dialog;
        // All three branches are identical, so the kind has no effect on how a failure is handled.
        switch (kind)
        {
        default:
            ErrorReporter.reportThrowable(throwable);
            dialog2.hide();
            // The toast text comes from ReaderUtils, which receives the throwable, including the
            // wrapped HTTP response.
            Toast.makeText(
                activity,
                ReaderUtils.getErrorMessage(activity, throwable), Toast.LENGTH_SHORT)
                .show();
            return;
        case 1:
            ErrorReporter.reportThrowable(throwable);
            dialog2.hide();
            Toast.makeText(
                activity,
                ReaderUtils.getErrorMessage(activity, throwable), Toast.LENGTH_SHORT)
                .show();
            return;
        case 0:
            ErrorReporter.reportThrowable(throwable);
            dialog2.hide();
            Toast.makeText(
                activity,
                ReaderUtils.getErrorMessage(activity, throwable), Toast.LENGTH_SHORT)
                .show();
            return;
        }
    }
}
