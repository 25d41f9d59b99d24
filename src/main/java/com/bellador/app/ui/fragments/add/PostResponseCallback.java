/*
 * Reports the outcome of publishing a post to the screen that sent it, closing the progress dialog
 * and then either confirming or offering a retry. A response counts as published only with code
 * 200. Other successful codes show an error dialog whose retry button is an
 * ActionDialogClickListener, and unsuccessful codes go through onFailure. Kinds 0 and 1 leave the
 * screen by popping the back stack when it has entries, otherwise by setting result 1000 and
 * finishing the activity. The default kind posts a profile reload event and always finishes.
 */
package com.bellador.app.ui.fragments.add;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.util.InstrumentUtils;

import com.bellador.app.R;
import com.bellador.app.model.api.base.ExceptionWithResponse;
import com.bellador.app.model.common.events.BelladorGlobalEvents;
import com.bellador.app.model.common.events.BelladorMessageEvent;

import app.persistence.ReaderUtils;

import app.report.ActionDialogClickListener;

import app.errors.ErrorReporter;

import app.tasks.CharClass;

import org.greenrobot.eventbus.EventBus;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One callback type serves three requests, and kind picks the branch. Kinds 0 and 1 expect an
 * AddReviewPostFragment, and any other value expects an AddBelladorPostFragment. A mismatched
 * fragment fails with ClassCastException at the cast.
 */
public final class PostResponseCallback implements Callback {

    public final int kind;
    public final Fragment fragment;
    /**
     * Progress dialog shown while the request runs; it is dismissed before any toast, error dialog
     * or exit in the paths below.
     */
    public final ProgressDialog progressDialog;

    public PostResponseCallback(Fragment fragment, ProgressDialog progressDialog, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.progressDialog = progressDialog;
    }

    /**
     * This is the failure path, and onResponse also reaches it when response.raw().isSuccessful() is false. Kinds 0 and 1
     * always report t. The default kind reports nothing, and it dismisses and shows the error only
     * while CharClass.isFragmentUsable holds.
     */
    @Override
    public final void onFailure(Call call, Throwable t) {
        Dialog dialog = this.progressDialog;
        Fragment owner = this.fragment;
        int kind = this.kind;

        switch (kind) {
            case 0:
                ErrorReporter.reportThrowable(t);
                // Kinds 0 and 1 run the same steps here; they differ only in onResponse.
                dialog.dismiss();
                ReaderUtils.showErrorDialog(((AddReviewPostFragment) owner).getActivity(), t);
                break;
            case 1:
                ErrorReporter.reportThrowable(t);
                dialog.dismiss();
                ReaderUtils.showErrorDialog(((AddReviewPostFragment) owner).getActivity(), t);
                break;
            default:
                AddBelladorPostFragment postFragment = (AddBelladorPostFragment) owner;
                if (CharClass.isFragmentUsable(postFragment)) {
                    dialog.dismiss();
                    ReaderUtils.showErrorDialog(postFragment.getActivity(), t);
                }
        }

    }

    @Override
    public final void onResponse(Call call, Response response) {
        Dialog dialog = this.progressDialog;
        Fragment owner = this.fragment;
        int kind = this.kind;
        switch (kind) {
            case 0: {
                AddReviewPostFragment reviewFragment = (AddReviewPostFragment) owner;
                // Kind 0 checks attachment before the success check, so an error response after
                // the fragment has gone is neither dismissed nor reported.
                if (reviewFragment.getActivity() != null && reviewFragment.isAdded() && !reviewFragment.isDetached()) {
                    if (response.raw().isSuccessful()) {
                        dialog.dismiss();
                        // Only a code of exactly 200 counts as published. Any other value with
                        // response.raw().isSuccessful() true leads to the retry dialog.
                        if (response.raw().code() == 200) {
                            Toast.makeText(reviewFragment.getActivity(), reviewFragment.getString(R.string.published_successfully), Toast.LENGTH_SHORT).show();
                            FragmentActivity activity = reviewFragment.getActivity();
                            // The keyboard is hidden using the review editor before the screen is
                            // left.
                            InstrumentUtils.hideKeyboard(reviewFragment.review, activity);
                            try {
                                // Popping the back stack returns to the previous fragment; with an
                                // empty stack the activity ends with result 1000 instead. Any
                                // exception from these calls is swallowed.
                                if (((AddReviewPostFragment) owner).getActivity().getSupportFragmentManager().getBackStackEntryCount() > 0) {
                                    ((AddReviewPostFragment) owner).getActivity().getSupportFragmentManager().popBackStack();
                                } else {
                                    ((AddReviewPostFragment) owner).getActivity().setResult(1000);
                                    ((AddReviewPostFragment) owner).getActivity().finish();
                                }
                            } catch (Exception ignored) {
                            }
                        } else {
                            Context context = reviewFragment.getActivity();
                            String errorMsg = reviewFragment.getString(R.string.error_unknown);
                            // The retry listener gets this callback and code 2; kind 1 uses 3, and
                            // the default kind passes the fragment with 1.
                            ActionDialogClickListener listener = new ActionDialogClickListener(this, 2);
                            if (context != null) {
                                // The dialog is built only when a context exists; its cancel
                                // button has no listener, so it only closes the dialog.
                                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                                builder.setTitle(R.string.error);
                                builder.setMessage(TextUtils.isEmpty(errorMsg)
                                        ? context.getString(R.string.error_unknown) : errorMsg);
                                builder.setNegativeButton(R.string.cancel, null);
                                builder.setPositiveButton(R.string.retry, listener);
                                builder.create().show();
                            }
                        }
                    } else {
                        // A response where response.raw().isSuccessful() is false is wrapped in
                        // ExceptionWithResponse and goes through the same handling as a thrown
                        // error.
                        onFailure(call, new ExceptionWithResponse(response));
                    }
                }
                break;
            }
            case 1: {
                // Kind 1 checks success first and dismisses the dialog before any attachment
                // check; the fragment state is tested only inside the 200 branch.
                if (response.raw().isSuccessful()) {
                    dialog.dismiss();
                    if (response.raw().code() == 200) {
                        AddReviewPostFragment reviewFragment = (AddReviewPostFragment) owner;
                        if (reviewFragment.getActivity() != null && reviewFragment.isAdded() && !reviewFragment.isDetached()) {
                            Toast.makeText(reviewFragment.getActivity(), reviewFragment.getString(R.string.published_successfully), Toast.LENGTH_SHORT).show();
                            FragmentActivity activity = reviewFragment.getActivity();
                            InstrumentUtils.hideKeyboard(reviewFragment.review, activity);
                            // Unlike kind 0, only the pop is wrapped in try here; the setResult
                            // and finish calls are outside it.
                            if (reviewFragment.getActivity().getSupportFragmentManager().getBackStackEntryCount() > 0) {
                                try {
                                    ((AddReviewPostFragment) owner).getActivity().getSupportFragmentManager().popBackStack();
                                } catch (Exception ignored) {
                                }
                            } else {
                                reviewFragment.getActivity().setResult(1000);
                                reviewFragment.getActivity().finish();
                            }
                        }
                    } else {
                        AddReviewPostFragment reviewFragment = (AddReviewPostFragment) owner;
                        Context context = reviewFragment.getActivity();
                        // errorMsg is null only when there is no context, and then no dialog is
                        // built.
                        String errorMsg = context != null ? context.getString(R.string.error_unknown) : null;
                        ActionDialogClickListener listener = new ActionDialogClickListener(this, 3);
                        if (context != null) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(context);
                            builder.setTitle(R.string.error);
                            builder.setMessage(TextUtils.isEmpty(errorMsg)
                                    ? context.getString(R.string.error_unknown) : errorMsg);
                            builder.setNegativeButton(R.string.cancel, null);
                            builder.setPositiveButton(R.string.retry, listener);
                            builder.create().show();
                        }
                    }
                } else {
                    onFailure(call, new ExceptionWithResponse(response));
                }
                break;
            }
            default: {
                AddBelladorPostFragment postFragment = (AddBelladorPostFragment) owner;
                // When isFragmentUsable fails, the method returns before the success check and
                // before the progress dialog is dismissed.
                if (!CharClass.isFragmentUsable(postFragment)) {
                    return;
                }

                okhttp3.Response rawResponse = response.raw();
                if (!rawResponse.isSuccessful()) {
                    onFailure(call, new ExceptionWithResponse(response));
                    return;
                }

                dialog.dismiss();
                if (rawResponse.code() == 200) {
                    // A published post sends reloadUserProfile on the default EventBus before the
                    // toast and the activity finish.
                    EventBus.getDefault().post(new BelladorMessageEvent(BelladorGlobalEvents.reloadUserProfile));
                    Toast.makeText(postFragment.getActivity(), postFragment.getString(R.string.published_successfully), Toast.LENGTH_SHORT).show();
                    Activity activity = postFragment.getActivity();
                    // The default kind sets result 1000 and finishes without checking the back
                    // stack.
                    activity.setResult(1000);
                    activity = postFragment.getActivity();
                    activity.finish();
                } else {
                    Context context = postFragment.getActivity();
                    String errorMsg = postFragment.getString(R.string.error_unknown);
                    ActionDialogClickListener listener = new ActionDialogClickListener(postFragment, 1);
                    if (context != null) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setTitle(R.string.error);
                        builder.setMessage(TextUtils.isEmpty(errorMsg)
                                ? context.getString(R.string.error_unknown) : errorMsg);
                        builder.setNegativeButton(R.string.cancel, null);
                        builder.setPositiveButton(R.string.retry, listener);
                        builder.create().show();
                    }
                }
            }
        }

    }


}
