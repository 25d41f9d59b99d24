/*
 * Handles the response to adding a book to a reading list from an AddToReadingListDialog. On
 * success it posts an onBookChanged event carrying the book id and the kind value, then hides the
 * loading dialog, shows a toast, sets a fragment result and dismisses the dialog; errors go
 * through ReaderUtils' error dialog.
 */
package com.bellador.app.ui.fragments.add;

import android.os.Bundle;
import android.widget.Toast;

import com.bellador.app.R;
import com.bellador.app.model.api.base.ExceptionWithResponse;
import com.bellador.app.model.common.events.BelladorGlobalEvents;
import com.bellador.app.model.common.events.BelladorMessageEvent;

import app.persistence.ReaderUtils;

import app.errors.ErrorReporter;

import org.greenrobot.eventbus.EventBus;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ReadingListAddCallback implements Callback {

    /**
     * Used as the listing value sent with the onBookChanged event, not as a branch selector.
     */
    public final int kind;
    public final AddToReadingListDialog dialog;

    public ReadingListAddCallback(AddToReadingListDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        // Reporting comes first, so the error is logged even if the dialog has gone and nothing is
        // shown.
        ErrorReporter.reportThrowable(t);
        AddToReadingListDialog owner = this.dialog;
        if (owner.getActivity() != null && owner.isAdded() && !owner.isDetached() && owner.pageCountView != null) {
            owner.hideLoadingDialog();
            ReaderUtils.showErrorDialog(owner.getActivity(), t);
        }

    }

    @Override
    public final void onResponse(Call call, Response response) {
        AddToReadingListDialog owner = this.dialog;
        if (owner.getActivity() != null && owner.isAdded() && !owner.isDetached() && owner.pageCountView != null) {
            if (response.raw().isSuccessful()) {
                Long bookId = owner.bookId;
                // The int kind is boxed into an Integer for attachment2; for example, a kind of 2
                // reaches EventBus subscribers as Integer 2.
                Integer listing = kind;
                BelladorMessageEvent event = new BelladorMessageEvent(BelladorGlobalEvents.onBookChanged);
                event.attachment = bookId;
                event.attachment2 = listing;
                EventBus.getDefault().post(event);
                owner.hideLoadingDialog();
                Toast.makeText(owner.getActivity(), owner.getString(R.string.added_book_to_readinglist), Toast.LENGTH_SHORT).show();
                Bundle result = new Bundle();
                result.putBoolean("added", true);
                owner.getParentFragmentManager().setFragmentResult("addToReadListResult", result);
                owner.requireDialog().dismiss();
            } else {
                // An error response is wrapped and handled by onFailure only while the guard above
                // holds; otherwise it is dropped without being reported.
                onFailure(call, new ExceptionWithResponse(response));
            }
        }

    }


}
