/*
 * Handles the two steps of saving a book from an AddToReadingListDialog: kind 0 follows a page
 * count update, and any other kind follows the listing save. A successful kind 0 response calls
 * saveListing. A successful listing response either starts saveReadingProgress or closes the
 * dialog with a fragment result. Each UI step runs only while the dialog is attached and
 * pageCountView exists.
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

public final class PageCountUpdateCallback implements Callback {

    public final int kind;
    public final AddToReadingListDialog dialog;

    public PageCountUpdateCallback(AddToReadingListDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        AddToReadingListDialog owner = this.dialog;
        int kind = this.kind;
        switch (kind) {
            case 0:
                ErrorReporter.reportThrowable(t);
                if (owner.getActivity() != null && owner.isAdded() && !owner.isDetached() && owner.pageCountView != null) {
                    owner.hideLoadingDialog();
                    // A failed page count update ends with a toast, while a failed listing save
                    // shows ReaderUtils' error dialog.
                    Toast.makeText(owner.getActivity(), R.string.error_failed_to_update_book_pages_count, Toast.LENGTH_LONG).show();
                }
                break;
            default:
                ErrorReporter.reportThrowable(t);
                if (owner.getActivity() != null && owner.isAdded() && !owner.isDetached() && owner.pageCountView != null) {
                    owner.hideLoadingDialog();
                    ReaderUtils.showErrorDialog(owner.getActivity(), t);
                }
        }

    }

    @Override
    public final void onResponse(Call call, Response response) {
        AddToReadingListDialog owner = this.dialog;
        int kind = this.kind;
        switch (kind) {
            case 0:
                if (owner.getActivity() != null && owner.isAdded() && !owner.isDetached() && owner.pageCountView != null) {
                    if (response.raw().isSuccessful()) {
                        // saveListing runs only after a successful page count update, so the
                        // listing is saved after the page count.
                        owner.saveListing();
                    } else {
                        // An error response is wrapped and reported through onFailure only while
                        // the guard above holds; if the guard fails, nothing is reported at all.
                        onFailure(call, new ExceptionWithResponse(response));
                    }
                }
                break;
            default:
                if (owner.getActivity() != null && owner.isAdded() && !owner.isDetached() && owner.pageCountView != null) {
                    if (response.raw().isSuccessful()) {
                        // Any 2xx code (isSuccessful) counts as a saved listing.
                        EventBus.getDefault().post(new BelladorMessageEvent(BelladorGlobalEvents.updateMyLibraryView));
                        // Progress is saved next only for listing status 1 when pageProgress
                        // differs from getProgress(); otherwise the flow ends here. For example,
                        // status 1 with a stored progress of 40 and a current one of 55 calls
                        // saveReadingProgress(55), and the loading dialog is not hidden on this
                        // path.
                        if (owner.listingStatus.intValue() == 1 && !owner.pageProgress.equals(owner.getProgress())) {
                            owner.saveReadingProgress(owner.getProgress());
                        } else {
                            owner.hideLoadingDialog();
                            Toast.makeText(owner.getActivity(), owner.getString(R.string.added_book_to_readinglist), Toast.LENGTH_SHORT).show();
                            Bundle result = new Bundle();
                            result.putBoolean("added", true);
                            // The parent fragment manager receives added=true under
                            // addToReadListResult before the dialog is dismissed.
                            owner.getParentFragmentManager().setFragmentResult("addToReadListResult", result);
                            owner.requireDialog().dismiss();
                        }
                    } else {
                        onFailure(call, new ExceptionWithResponse(response));
                    }
                }
        }

    }


}
