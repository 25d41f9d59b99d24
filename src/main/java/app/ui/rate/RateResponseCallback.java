/*
 * Retrofit callback for a rating request. On a 2xx response it shows a success toast, dismisses
 * the progress dialog, passes the rating to the fragment's ratingCallback and closes the fragment.
 * A non-2xx response is wrapped in ExceptionWithResponse and sent through onFailure, which reports
 * it, dismisses the progress dialog and shows an error dialog.
 */
package app.ui.rate;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.bellador.app.R;
import com.bellador.app.model.api.base.ExceptionWithResponse;
import com.bellador.app.ui.fragments.add.AddRateFragment;

import app.errors.ErrorReporter;
import app.persistence.ReaderUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class RateResponseCallback implements Callback {
    public final AddRateFragment fragment;
    public final ProgressDialog progressDialog;
    /**
     * The value captured when the request was made; on success it is passed on as is.
     */
    public final float rating;

    public RateResponseCallback(AddRateFragment fragment, ProgressDialog progressDialog, float rating) {
        this.fragment = fragment;
        this.progressDialog = progressDialog;
        this.rating = rating;
    }

    @Override
    public void onResponse(Call call, Response response) {
        // A response that arrives after the fragment has left its activity is dropped entirely,
        // and the progress dialog is left as it is.
        if (fragment.getActivity() == null || !fragment.isAdded() || fragment.isDetached()) return;

        if (response.isSuccessful()) {
            // Any 2xx code finishes the flow.
            switch (response.code()) {
                default:
                    Toast.makeText(fragment.activity, R.string.rated_successfully, Toast.LENGTH_SHORT).show();

                    progressDialog.dismiss();

                    if (fragment.ratingCallback != null)
                        fragment.ratingCallback.onRated(rating);

                    fragment.dismiss();
                    break;
            }
        } else {
            // A non-2xx response shares the error path with network failures, with the response
            // wrapped so it can be reported.
            onFailure(call, new ExceptionWithResponse(response));
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        ErrorReporter.reportThrowable(t);
        try {
            // Guarded so that a failing dismiss is reported and the error dialog below still
            // opens.
            progressDialog.dismiss();
        } catch (Exception e) {
            ErrorReporter.reportException(e);
        }
        ReaderUtils.showErrorDialog(fragment.getActivity(), t);
    }
}
